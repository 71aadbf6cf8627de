package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRecommendGoodsBean

/**
 * @Description: 推荐菜品侧滑视图的数据
 */
data class RestaurantRecommendGoodSideSlipViewModel(
    var couldCommitOrder: Boolean,
    val recommendGoodsBean: RestaurantRecommendGoodsBean? = null
)
