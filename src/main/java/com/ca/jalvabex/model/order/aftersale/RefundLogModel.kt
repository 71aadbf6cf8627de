/*
 * Holds one entry of an after-sale audit history and carries it through Android Parcels, writing
 * and reading the fields in the same fixed order. The nullable currentStatus is encoded as a
 * presence flag followed by a value.
 */
package com.ca.jalvabex.model.order.aftersale

import android.os.Parcel
import android.os.Parcelable

data class RefundLogModel(
    val createAtStr: String?,
    val currentStatus: Boolean?,
    val refundDesc: String?,
    val refundStatus: String?,
    val refundStatusRemark: String?,
) : Parcelable {
    /**
     * Treats an unknown currentStatus as false.
     */
    fun getCurrentStatusCompat(): Boolean {
        return currentStatus ?: false
    }

    /**
     * currentStatus is read as a flag and then a value, where nonzero means true. So 1, 0 gives
     * false, while a lone 0 gives null and no second int is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 } ,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createAtStr)
        if (currentStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (currentStatus) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(refundDesc)
        parcel.writeString(refundStatus)
        parcel.writeString(refundStatusRemark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundLogModel> {
        override fun createFromParcel(parcel: Parcel): RefundLogModel {
            return RefundLogModel(parcel)
        }

        override fun newArray(size: Int): Array<RefundLogModel?> {
            return arrayOfNulls(size)
        }
    }
}
