/*
 * Maps each favorable activity type to the string key that represents it.
 */
package com.ca.jalvabex.model.common

enum class FavorableType(val type: String) {
    GOODS_DISCOUNT("goodsDiscount"),// 菜品折扣活动
    SHIPPING_FEE("shippingFee"),// 运费减免
    CARDS_PACKAGE("cardsPackage"),
    CHARGE_FEE("chargeFee"),
    CASH_BACK("cashback");
}
