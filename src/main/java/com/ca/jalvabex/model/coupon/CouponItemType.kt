/*
 * Parcelable coupon descriptor whose checks classify a coupon by comparing its nullable fields
 * with enum codes. Each check reads only this object's fields and changes nothing, so they can be
 * called in any order.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

@Parcelize
data class CouponItemType(
        val couponType: String?,
        val kind: Int?,
        val superCouponType: String?,
        val applyType: String?,
        val onlyMembership: Boolean?
) : Parcelable {

    /**
     * 套餐劵
     */
    fun isCouponPackageStyle(): Boolean {
        return applyType == CouponApplyEnum.COUPON_PACKAGE.type
    }
    /**
     * 是否为VIP优惠劵
     */
    fun isVipCouponStyle(): Boolean {
        return onlyMembership == true
    }
    /**
     * 是否为VIP优惠劵购买，就是会员自身的
     */
    fun isBuyVipCouponStyle(): Boolean {
        return couponType == CouponTypeEnum.MEMBER_BUY.type
    }
    /**
     * 是否为超级优惠卷（常用或升级）
     */
    fun isSuperCouponStyle(): Boolean {
        // Either code passes, so every upgrade coupon is also a super coupon.
        return (superCouponType == SuperCouponTypeEnum.COMMON.type || superCouponType == SuperCouponTypeEnum.UPGRADE.type)
    }
    /**
     * 是否为商家优惠劵
     */
    fun isRestaurantCouponStyle(): Boolean {
        // A null kind returns false; kind 0 matches RESTAURANT.
        return kind != null && kind == CouponKindEnum.RESTAURANT.type
    }

    /**
     * 是否为运费券
     */
    fun isFreightCouponType(): Boolean {
        return couponType == CouponTypeEnum.FREIGHT.type
    }

    /**
     * 是否为升级券
     */
    fun isUpgradeCoupon(): Boolean {
        return superCouponType == SuperCouponTypeEnum.UPGRADE.type
    }

    /**
     * 是否为神卷包
     */
    fun isDeityPack(): Boolean {
        // Any superCouponType that passes isNotNullOrEmptyOrBlank counts here, not just the common
        // or upgrade codes.
        return isCouponPackageStyle() && isNotNullOrEmptyOrBlank(superCouponType)
    }

    /**
     * 是否为平台券
     */
    fun isPlatformCouponStyle(): Boolean {
        // Kind 1 matches PLATFORM; kind 2 (CASH) fails both this and the restaurant check.
        return kind != null && kind == CouponKindEnum.PLATFORM.type
    }
}
