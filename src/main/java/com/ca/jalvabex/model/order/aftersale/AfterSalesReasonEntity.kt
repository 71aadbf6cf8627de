/*
 * An after-sales reason, a refund type and its shown text, parceled by hand. The nullable Int is
 * written as a flag int, 0 for null, or 1 followed by the value.
 */
package com.ca.jalvabex.model.order.aftersale

import android.os.Parcel
import android.os.Parcelable

/**
 * 售后原因：refundType 为售后类型，refundDesc 为展示的原因文案
 */
data class AfterSalesReasonEntity(
    val refundType: Int?,
    val refundDesc: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, refundType 3 writes 1 then 3, while null writes only 0, so the reader reads
        // the value only after a nonzero flag.
        if (refundType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(refundType)
        }
        dest.writeString(refundDesc)
    }

    companion object CREATOR : Parcelable.Creator<AfterSalesReasonEntity> {
        override fun createFromParcel(parcel: Parcel) = AfterSalesReasonEntity(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<AfterSalesReasonEntity?> = arrayOfNulls(size)
    }
}
