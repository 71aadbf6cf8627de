/*
 * Maps each restaurant-list style tag kind to the lowercase string that identifies its style.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module

enum class RestaurantListStyleTagsType(val style: String) {
    PUBLICIZE("publicize"), // 宣传标签
    SHOP_POINTS_NUMBER("shopPointsNumber"), // 积分
    RED_BOOK_RANK("redBookRank"), // 小红书榜
    MUST_EAT_RANK("mustEatRank"), // 必吃榜
    REGIONAL_RANK("regionalRank")// 区域榜
}
