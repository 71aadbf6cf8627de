/*
 * Holds one restaurant coupon's display data and is parcelled by kotlinx.parcelize. The properties
 * marked @IgnoredOnParcel are computed getters over the stored nullable fields, so they are not
 * written to the parcel. Each of them turns a null input into false.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcelable

import com.ca.jalvabex.model.common.ClaimTypeTag
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponInfo(
    val title: String?,
    val fixed: String?,
    val percent: String?,
    val isReceived: Boolean?,
    val unit: String?,
    val isShippingCoupon: Boolean?,
    val viewType: Int?,
    val claimType: Int?,      //领取类型(详见ClaimTypeTag)
    val superCouponInfo: RestaurantSuperCouponInfo?,
    val isMerchantVoucher: Boolean?,
    val isVipCard: Boolean?, // membership card
    val isRedeemable: Boolean?  //是否已经可以兑换
): Parcelable {
    /**
     * True only when isRedeemable is explicitly false, the coupon has not been received, and
     * claimType is one of the four redeem or point claim tags.
     */
    @IgnoredOnParcel
    val isCouponCannotRedeemable get() =
        isRedeemable == false && !isCouponReceived
                && listOf(
            ClaimTypeTag.REDEEM.tag,
            ClaimTypeTag.PLATFORM_POINT_REDEEM.tag,
            ClaimTypeTag.PLATFORM_POINT.tag,
            ClaimTypeTag.POINT_RECHARGE.tag).contains(claimType)
    @IgnoredOnParcel
    val isMemberShipCoupon get() = isVipCard == true

    @IgnoredOnParcel
    val isFromMerchantVoucher get() = isMerchantVoucher == true

    @IgnoredOnParcel
    val isShippingCouponValue get() = isShippingCoupon ?: false
    @IgnoredOnParcel
    val isCouponReceived get() = isReceived ?: false
    /**
     * True only when percent parses to a number above zero. For example, "15" gives true, while
     * "0", "abc" and null give false.
     */
    @IgnoredOnParcel
    val isPercent get() = percent?.toDoubleOrNull()?.let { it.compareTo(0.0) == 1 } == true
    @IgnoredOnParcel
    val isUpgraded get() = superCouponInfo?.isUpgraded == true
}
