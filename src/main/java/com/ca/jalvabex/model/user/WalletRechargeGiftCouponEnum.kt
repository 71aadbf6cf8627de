/*
 * Maps each gift type string from recharge data to a distinct view type number.
 */
package com.ca.jalvabex.model.user

enum class WalletRechargeGiftCouponEnum(val type: String, val viewType: Int) {
    COUPON("COUPON", 0),
    IN_STORE_COUPON("STORE_COUPON", 1),
    IN_SCORE_CHARGE_BONUS("LIFE_SCORE_CHARGE_BONUS", 2),
}
