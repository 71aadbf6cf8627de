/*
 * A coupon record from Gson, passed as a Parcelable, with two flags that treat a missing JSON
 * value as false.
 */
package com.ca.jalvabex.model.good

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponItem(
    val couponId: String?,
    val couponName: String?,
    val userReceived: Int?,
    val cardType: String?,
    @SerializedName("showMember")
    private val _showMember: Boolean?,
    @SerializedName("purchaseMembership")
    private val _purchaseMembership : Boolean?
) : Parcelable {
    /**
     * Read from the "showMember" JSON field, with null meaning false.
     */
    val isMemberCoupon: Boolean
        get() = _showMember ?: false
    val isPurchaseMemberCenter: Boolean
        get() = _purchaseMembership ?: false
}
