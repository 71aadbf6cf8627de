/*
 * Holds one goods line of a proxy-payment order (ids, display text, prices kept as strings and an
 * optional amount) and lets Android pass it through a Parcel. writeToParcel and the private Parcel
 * constructor must keep the same field order, because reading is purely positional.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderProxyPaymentGoodsItemModel(

    val id: String?,

    val name: String?,

    val attrsMessage: String?,

    val finalPrice: String?,

    val dashPrice: String?,

    val imageUrl: String?,

    val icon: String?,

    val amount: Int?

) : Parcelable {
    /**
     * Reads the seven strings in write order, then a presence flag: a flag of 0 gives a null
     * amount, any other flag means the next int is the amount.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(attrsMessage)
        dest.writeString(finalPrice)
        dest.writeString(dashPrice)
        dest.writeString(imageUrl)
        dest.writeString(icon)
        // A nullable Int has no direct Parcel write, so a 1/0 flag comes first; for example,
        // amount 3 writes 1 then 3, and null writes only 0.
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amount)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderProxyPaymentGoodsItemModel> {
        override fun createFromParcel(parcel: Parcel): OrderProxyPaymentGoodsItemModel {
            return OrderProxyPaymentGoodsItemModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderProxyPaymentGoodsItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
