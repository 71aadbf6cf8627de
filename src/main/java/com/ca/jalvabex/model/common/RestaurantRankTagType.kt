/*
 * Lists the ranking tag styles that a restaurant entry can carry.
 */
package com.ca.jalvabex.model.common

enum class RestaurantRankTagType{
    ICON_IMAGE_RANKING, // 带图标榜单

    IMAGE_RANKING, // 纯图榜单

    NORMAL_RANKING, //普通标签

    STORE_RANKING
}
