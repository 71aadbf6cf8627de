/*
 * Callback the indicator view uses to report which discount direction the user picked by tapping a
 * tab.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.widgets

import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.RestaurantDiscountsDialogDirection

/***
 * description : TabLayout自定义View：进优惠详情框顶部滑动Bar 事件交互
 */
interface RestaurantDiscountsMagicIndicatorListener {
    fun onSwitchBarClick(direction: RestaurantDiscountsDialogDirection)
}
