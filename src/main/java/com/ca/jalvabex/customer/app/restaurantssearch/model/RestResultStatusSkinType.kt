/*
 * Maps each result skin style to the string code naming it.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

/**
 * 开店歇业时餐厅结果样式类型
 */
enum class RestResultStatusSkinType(val type:String) {
    GRAY_TYPE("gray"),
    GREEN_TYPE("green")


}
