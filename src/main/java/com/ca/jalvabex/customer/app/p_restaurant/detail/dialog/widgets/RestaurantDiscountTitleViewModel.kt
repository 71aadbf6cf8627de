package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.widgets

import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.RestaurantDiscountsDialogDirection

/***
 * description : TabLayout自定义View：进优惠详情框顶部滑动Bar View Data model
 */
data class RestaurantDiscountTitleViewModel(
    val isSelected: Boolean = false,
    val title: String?,
    val tag: String? = null,
    val type: RestaurantDiscountsDialogDirection = RestaurantDiscountsDialogDirection.DISCOUNT
)
