/*
 * Carries refund tips data for an order, including a title, description, currency, amount bounds,
 * an optional account and optional option items, and moves it across Android Parcels.
 * writeToParcel writes the fields in declaration order. The private parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must change together.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class RefundTipsOptionModel(
    val orderSn: String?,
    val title: String?,
    val desc: String?,
    val currency: String?,
    val minAmount: String?,
    val maxAmount: String?,
    val account: RefundTipsAccountModel?,
    val optionItems: List<RefundTipsOptionItemModel>?,
    val amount: String?
) : Parcelable {
    /**
     * Each nullable nested value starts with a presence int: 0 yields null and nothing more is
     * read, while any other value reads the object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { RefundTipsAccountModel.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readInt().let { size ->
                ArrayList<RefundTipsOptionItemModel>(size).apply {
                    repeat(size) { add(RefundTipsOptionItemModel.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderSn)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(currency)
        parcel.writeString(minAmount)
        parcel.writeString(maxAmount)
        account.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        // A list is written as flag 1, then its size, then each item. For example, two items give
        // 1, 2, item, item, while a null list gives only 0.
        optionItems.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { item -> item.writeToParcel(parcel, flags) } } }
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RefundTipsOptionModel> {
        override fun createFromParcel(parcel: Parcel): RefundTipsOptionModel = RefundTipsOptionModel(parcel)

        override fun newArray(size: Int): Array<RefundTipsOptionModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundTipsOptionModel> = Creator()
    }
}
