/*
 * Holds one coupon entry and passes it through an Android Parcel. The Parcel constructor must read
 * values in the same order that writeToParcel writes them: price text, a presence marker with an
 * optional count, the coupon id, then the type name.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model

import android.os.Parcel
import android.os.Parcelable

data class ErrandCouponData(
    val couponPriceDesc: String?,

    val canUseCount: Int?,

    val couponId: String?,
    val typeName: String?
) : Parcelable {
    /**
     * Gives callers a non-null count, with a missing count read as 0.
     */
    val canUseCountCompat get() = canUseCount ?: 0
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponPriceDesc)
        // The marker 1 is written while this argument is evaluated, before the outer call writes
        // the count. For example, canUseCount 3 produces 1 then 3, and null produces a single 0.
        parcel.writeInt(canUseCount?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
        parcel.writeString(couponId)
        parcel.writeString(typeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints only the price text and the count; couponId and typeName are not included.
     */
    override fun toString() = "ErrandCouponData(couponPriceDesc=$couponPriceDesc, canUseCount=$canUseCount)"

    companion object CREATOR : Parcelable.Creator<ErrandCouponData> {
        override fun createFromParcel(parcel: Parcel): ErrandCouponData {
            return ErrandCouponData(parcel)
        }

        override fun newArray(size: Int): Array<ErrandCouponData?> {
            return arrayOfNulls(size)
        }
    }


}
