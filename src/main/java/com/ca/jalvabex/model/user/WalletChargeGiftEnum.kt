/*
 * Lists wallet recharge gift kinds; each constant's type string equals its own constant name.
 */
package com.ca.jalvabex.model.user

enum class WalletChargeGiftEnum(val type: String) {
    COUPON(type = "COUPON"),//优惠券优惠
    STORE_COUPON(type = "STORE_COUPON"),//餐馆优惠券
    LIFE_SCORE_CHARGE_BONUS(type = "LIFE_SCORE_CHARGE_BONUS"),//活跃度加成
    LIFE_SCORE_DO_ORDER_BONUS(type = "LIFE_SCORE_DO_ORDER_BONUS");//VIP等级加成

}
