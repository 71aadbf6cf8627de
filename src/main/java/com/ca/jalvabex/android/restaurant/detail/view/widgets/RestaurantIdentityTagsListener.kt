/*
 * Callback invoked when a restaurant identity publicity tag is clicked. The tag may be null.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRankTagBean

/**
 * 点击餐馆身份公示标签之后的监听
 *
 */
fun interface RestaurantIdentityTagsListener{
    fun onClickPublicizeTag(tag: RestaurantRankTagBean?)
}
