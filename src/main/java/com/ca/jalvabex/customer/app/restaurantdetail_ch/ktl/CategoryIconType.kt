/*
 * Maps each category icon kind to the string tag that getCategoryIcon compares with an iconType
 * string to pick its drawable.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl

enum class CategoryIconType(val tag: String) {
    RECOMMEND("recommend"),                 // 推荐
    LOOK("look"),
    HAVE_PURCHASED("havePurchased"),
    SALES_WITH_PRESENT("salesWithPresent"), // 买赠
    PREFERENCE("preference"),               // 特惠
    BUY_AND_OFF("buyAndOff"),
    POINTS_PRODUCT("pointsProduct")         // 兑换
}
