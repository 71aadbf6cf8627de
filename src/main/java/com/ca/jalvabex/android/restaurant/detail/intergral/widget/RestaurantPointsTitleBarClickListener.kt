/*
 * Callback for a title bar's back and rule taps, neither carrying arguments.
 */
package com.ca.jalvabex.android.restaurant.detail.intergral.widget

interface RestaurantPointsTitleBarClickListener {
    fun onBack()
    fun onRuleClick()
}
