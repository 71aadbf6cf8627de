/*
 * Turns a direction code into a marker drawable for one map skin, and picks a background drawable
 * for an order-list map cell by position. Each icon getter passes the raw direction to
 * getDirectionByValue and uses that result's value as an index into an eight-entry list, so only
 * values 0 to 7 index it and anything else throws IndexOutOfBoundsException. The New Year and
 * normal lists hold a distinct image per compass point in the order N, NE, E, SE, S, SW, W, NW.
 * The Christmas, Halloween, Thanksgiving and spring-day lists repeat one image eight times, so for
 * those skins the direction never changes the picture. Background lookup is separate and goes
 * through getRandomRes over MAP_BG_RES_ARRAY.
 */
package com.ca.jalvabex.android.orders.common.ktx

import ca.jalvabex.android.order.R

/**
 * 圣诞节光环图标
 */
private val CHRISTMAS_ICONS = listOf(
    R.drawable.order_delivery_marker_3,
    R.drawable.order_delivery_marker_3,
    R.drawable.order_delivery_marker_3,
    R.drawable.order_delivery_marker_3,
    R.drawable.order_delivery_marker_3,
    R.drawable.order_delivery_marker_3,
    R.drawable.order_delivery_marker_3,
    R.drawable.order_delivery_marker_3
)

/**
 * 万圣节光环图标
 */
private val HALLOWEEN_ICONS = listOf(
    R.drawable.order_delivery_marker_1,
    R.drawable.order_delivery_marker_1,
    R.drawable.order_delivery_marker_1,
    R.drawable.order_delivery_marker_1,
    R.drawable.order_delivery_marker_1,
    R.drawable.order_delivery_marker_1,
    R.drawable.order_delivery_marker_1,
    R.drawable.order_delivery_marker_1
)

/**
 * 感恩节光环图标
 */
private val THANKSGIVING_ICONS = listOf(
    R.drawable.order_delivery_marker_2,
    R.drawable.order_delivery_marker_2,
    R.drawable.order_delivery_marker_2,
    R.drawable.order_delivery_marker_2,
    R.drawable.order_delivery_marker_2,
    R.drawable.order_delivery_marker_2,
    R.drawable.order_delivery_marker_2,
    R.drawable.order_delivery_marker_2
)

/**
 * 春游日图标
 */
private val SPRING_DAY_ICONS = listOf(
    R.drawable.order_delivery_marker_spring_day,
    R.drawable.order_delivery_marker_spring_day,
    R.drawable.order_delivery_marker_spring_day,
    R.drawable.order_delivery_marker_spring_day,
    R.drawable.order_delivery_marker_spring_day,
    R.drawable.order_delivery_marker_spring_day,
    R.drawable.order_delivery_marker_spring_day,
    R.drawable.order_delivery_marker_spring_day
)

/**
 * 新年
 */
private val NEW_YEAR_ICONS = listOf(
        // 北 - N
        R.drawable.order_ic_delivery_new_year_north,
        // 东北- NE
        R.drawable.order_ic_delivery_new_year_north_east,
        // 东- E
        R.drawable.order_ic_delivery_new_year_east,
        // 东南 - SE
        R.drawable.order_ic_delivery_new_year_south_east,
        // 南 - S
        R.drawable.order_ic_delivery_new_year_south,
        // 西南- SW
        R.drawable.order_ic_delivery_new_year_south_west,
        // 西 - W
        R.drawable.order_ic_delivery_new_year_west,
        // 西北 - NW
        R.drawable.order_ic_delivery_new_year_north_west
)

/**
 * 默认
 */
private val NORMAL_ICONS = listOf(
        // 北 - N
        R.drawable.order_ic_delivery_normal_north,
        // 东北- NE
        R.drawable.order_ic_delivery_normal_north_east,
        // 东- E
        R.drawable.order_ic_delivery_normal_east,
        // 东南 - SE
        R.drawable.order_ic_delivery_normal_south_east,
        // 南 - S
        R.drawable.order_ic_delivery_normal_south,
        // 西南- SW
        R.drawable.order_ic_delivery_normal_south_west,
        // 西 - W
        R.drawable.order_ic_delivery_normal_west,
        // 西北 - NW
        R.drawable.order_ic_delivery_normal_north_west
)


/**
 * 获取新年对应方向的图标
 */
fun getNewYearIconByDirection(direction: Int) = NEW_YEAR_ICONS[getDirectionByValue(direction).value]

/**
 * 获取圣诞节对应方向的图标
 */
fun getChristmasDayIconByDirection(direction: Int) = CHRISTMAS_ICONS[getDirectionByValue(direction).value]

/**
 * 获取万圣节对应方向的图标
 */
fun getHalloWeenIconByDirection(direction: Int) = HALLOWEEN_ICONS[getDirectionByValue(direction).value]

/**
 * 获取感恩节对应方向的图标
 */
fun getThanksGivingIconByDirection(direction: Int) = THANKSGIVING_ICONS[getDirectionByValue(direction).value]

/**
 * 获取普通情况对应方向的图标
 */
fun getNormalIconByDirection(direction: Int) = NORMAL_ICONS[getDirectionByValue(direction).value]

/**
 * 获取春游日对应方向的图标
 */
fun getSpringDayIconByDirection(direction: Int) = SPRING_DAY_ICONS[getDirectionByValue(direction).value]

/**
 * Twelve background drawables, indexed 0 to 11; getRandomRes is the guarded reader, while callers
 * indexing this array directly get no fallback.
 */
val MAP_BG_RES_ARRAY = intArrayOf(
        R.drawable.order_list_item_map_bg_1,
        R.drawable.order_list_item_map_bg_2,
        R.drawable.order_list_item_map_bg_3,
        R.drawable.order_list_item_map_bg_4,
        R.drawable.order_list_item_map_bg_5,
        R.drawable.order_list_item_map_bg_6,
        R.drawable.order_list_item_map_bg_7,
        R.drawable.order_list_item_map_bg_8,
        R.drawable.order_list_item_map_bg_9,
        R.drawable.order_list_item_map_bg_10,
        R.drawable.order_list_item_map_bg_11,
        R.drawable.order_list_item_map_bg_12
)

/**
 * Returns the same drawable for the same position every time; there is no random choice, only a
 * bounds check with the first entry as fallback.
 */
fun getRandomRes(position: Int): Int {
    // Out-of-range positions fall back to bg_1: with size 12, position 12 fails the >= check and
    // -1 fails the < 0 check, so both return index 0.
    return if (position < 0 || position >= MAP_BG_RES_ARRAY.size) {
        MAP_BG_RES_ARRAY[0]
    } else {
        // Zero-based, so position 3 gives order_list_item_map_bg_4.
        MAP_BG_RES_ARRAY[position]
    }
}
