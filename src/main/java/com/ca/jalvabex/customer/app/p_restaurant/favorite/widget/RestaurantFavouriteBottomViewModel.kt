/*
 * State pushed into the bottom bar: shadow, and visibility/reset.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.widget

data class RestaurantFavouriteBottomViewModel(
    //是否显示阴影
    val needShowShadow: Boolean = false,
    //是否能选择和修改
    val selectAllMode: Boolean = false
)
