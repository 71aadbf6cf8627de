/*
 * Coupon data read by Gson and passed as a Parcelable, whose public lists drop null entries and
 * fall back to empty lists.
 */
package com.ca.jalvabex.model.good

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponInfo(
    @SerializedName("couponList")
    private val _couponList: List<CouponItem?>?,
    val discountMessage: String?,
    @SerializedName("restaurantTags")
    private val _restaurantTags: List<Int?>?
) : Parcelable {
    /**
     * Worked out from the private field on each access, so only the raw list goes into the parcel.
     */
    @IgnoredOnParcel
    val restaurantTags: List<Int>
        get() = _restaurantTags?.filterNotNull() ?: listOf()
    @IgnoredOnParcel
    val couponList : List<CouponItem>
        get() = _couponList?.filterNotNull() ?: listOf()
}
