/*
 * Lists the activityType values the home bottom activity model checks for, each tied to its exact
 * string.
 */
package com.ca.jalvabex.model.home

/**
 * @param type　优惠提醒，优惠券，ADMIN小贴士；
 */
enum class HomeBottomActivityType(val type: String) {
    ACTIVITY_TIPS("activityTips"),
    COUPON_TIPS("couponTips"),
    ADMIN_NORMAL_TIPS("adminNormalTips"),
    ADMIN_PRIME_TIPS("adminPrimeTips"),
    COUPON_EXPIRE_COMPONENT("couponExpireComponent"),
    VIP_RENEW_COMPONENT("vipRenewComponent")
}
