package com.ca.jalvabex.model.restaurant.list

/**
 * where RestaurantRankingTag color prepare to show
 * @property textColor 字体颜色
 * @property bgColor 背景颜色
 * @property arrowColor 箭头颜色
 */
data class RestaurantRankTagColor(val textColor: Int, val bgColor: Int, val arrowColor: Int)
