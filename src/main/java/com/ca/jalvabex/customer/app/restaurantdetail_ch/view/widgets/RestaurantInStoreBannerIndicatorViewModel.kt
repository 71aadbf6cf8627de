package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

/**
 * in_Store 商家详情 顶部轮播条目指示器
 */
data class RestaurantInStoreBannerIndicatorViewModel(
  val index: Int
)
