package com.ca.jalvabex.model.restaurant.list

/***
 * where Shipping type label prepare to show
 * @property bgDrawableRes resource id 中间span的背景图
 * @property textColorRes  resource id 中间span的字体颜色
 * @property textSize span 中间span字体的大小
 * @property padding left and right 的边距
 */
data class RestaurantItemShippingTypeLabelModule(
    val bgDrawableRes: Int,
    val textSize: Float,
    val padding: Float,
    val textColorRes: Int,
)
