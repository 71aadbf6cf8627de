package com.ca.jalvabex.model.coupon

/**
 * 优惠卷类型分类枚举
 */
enum class CouponKindEnum(val type: Int) {
    /**
     * Each type number is compared with CouponItemType.kind.
     */
    RESTAURANT(0/*商家*/), PLATFORM(1/*平台*/), CASH(2/*现金*/)
}
