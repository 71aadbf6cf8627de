/*
 * Holds one settlement line of an order, with an optional charge model and optional child lines of
 * the same type, and parcels the whole tree. Each nullable nested value is preceded by a 0/1
 * presence flag, so the Parcel constructor must read flags, sizes and fields in exactly the order
 * writeToParcel writes them.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailSettlementInfoModel(
    val title: String?,
    val amount: String?,
    val labelDesc: OrderDetailChargeDoubtModel?,
    val rightIcon: String?,
    val originAmount: String?,
    val nextList: List<OrderDetailSettlementInfoModel>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().run {
            // A non-zero flag means the charge model's fields follow inline; a zero flag means
            // nothing was written for it.
            if (this != 0) {
                OrderDetailChargeDoubtModel.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0) {
                ArrayList<OrderDetailSettlementInfoModel>().apply {
                    val size = parcel.readInt()
                    // Children are read through CREATOR, which recurses into this constructor, so
                    // a list [A with child B, C] arrives as flag 1, size 2, then all of A's fields
                    // including its own flag 1, size 1 and B, then C's fields.
                    for (i in 0 until size) {
                        add(CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(amount)
        if (labelDesc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            labelDesc.writeToParcel(dest, flags)
        }
        dest.writeString(rightIcon)
        dest.writeString(originAmount)
        if (nextList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // An empty list writes flag 1 and size 0 and reads back as an empty list, not null.
            dest.writeInt(nextList.size)
            nextList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDetailSettlementInfoModel> {
            override fun createFromParcel(source: Parcel): OrderDetailSettlementInfoModel {
                return OrderDetailSettlementInfoModel(source)
            }

            override fun newArray(size: Int): Array<OrderDetailSettlementInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
