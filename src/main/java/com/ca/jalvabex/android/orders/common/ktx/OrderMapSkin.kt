package com.ca.jalvabex.android.orders.common.ktx

/**
 * 地图皮肤
 */
enum class OrderMapSkin(val value: Int) {
    /**
     * 普通皮肤
     */
    HAPPY_EVERYDAY(0),

    /**
     * 万圣节
     */
    HALLOWEEN(1),

    /**
     * 感恩节
     */
    THANKSGIVING_DAY(2),

    /**
     * 圣诞节
     */
    CHRISTMAS_DAY(3),

    /**
     * 新年节
     */
    NEW_YEAR(4),

    /**
     * 差评日
     */
    BADNESS_DAY(5),

    /**
     * 春游日
     */
    SPRING_DAY(6),
}
