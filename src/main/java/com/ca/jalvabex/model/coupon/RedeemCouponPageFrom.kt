package com.ca.jalvabex.model.coupon

/**
 * 兑换优惠券页面来源
 */
object RedeemCouponPageFrom {
    /**
     * 预下单
     */
    const val FROM_PRE_ORDER = 1

    /**
     * 用户中心
     */
    const val FROM_USER_CENTER = 2

    /**
     * 会员中心
     */
    const val FROM_MEMBER_CENTER = 3
}
