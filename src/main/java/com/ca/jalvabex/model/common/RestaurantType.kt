package com.ca.jalvabex.model.common

/**
 * Each store type's code is value, not ordinal. Keep values unique when adding types.
 */
enum class RestaurantType(val value: Int) {
    TAKE_OUT(0),      //店铺提供外卖
    FRESH(1),         //生鲜店铺
    BULK(2),          //批发店铺
    GROUP(3),         //团餐店铺
    CB(4)             //cb店
}
