/*
 * Gives each coupon use status the integer type code that getCouponType returns.
 */
package com.ca.jalvabex.model.vip

enum class MemberBenefitCouponUseStatus(val type:Int) {
    BENEFIT_COUPON_USABLE(0),BENEFIT_COUPON_USED(1),BENEFIT_COUPON_NOT_USABLE(2)
}
