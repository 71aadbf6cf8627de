/*
 * Parses points text through BigDecimal and truncates it to Int, so "12.9" gives 12 and null or
 * unparsable text gives 0. The constants label the row types of the redeem page.
 */
package com.ca.jalvabex.model.restaurant.detail

fun String?.getSafePointsValue(): Int {
    return this?.toBigDecimalOrNull()?.toInt() ?: 0
}


/* 积分页面UI  */
const val RESTAURANT_POINTS_REDEEM_UI_TITLE_TYPE = 0
const val RESTAURANT_POINTS_REDEEM_UI_GOODS_TYPE = 1
const val RESTAURANT_POINTS_REDEEM_UI_COUPON_TYPE = 2

@JvmName("getSafePointsValueOf")
fun getSafePointsValue(value: String?): Int = value.getSafePointsValue()
