package com.ca.jalvabex.android.restaurant.list.enums

/**
 * The type codes are the integers matched by getLeftLabelBackground, so changing one changes which
 * corner badge is drawn.
 */
enum class RestaurantCornerTagEnum(val type:Int) {
    //新店
    NEW(1),

    //独家
    ONLY(2),

    //点对点配送
    POINT_DELIVERY(3),

    //拼团配送
    GROUP_DELIVERY(4),

    //品牌角标
    BRAND(5)
}
