/*
 * Callbacks for a restaurant filter bar: touch down and up, two kinds of click, and an unfold icon
 * with its position.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter

/**
 * 餐厅筛选栏的触摸与点击回调
 */
interface ChRestaurantFilterClickListener {
    fun onActionDown()
    fun onActionUp()
    fun onPriceProviderClick()
    fun onNormalProviderClick()
    fun onUnfoldIconClick(position: Int)
}
