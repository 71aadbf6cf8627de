package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

/**
 * 推荐店铺 顶部item
 */
internal const val RECOMMEND_REST_TOP_TYPE = 0

/**
 * 推荐店铺item
 */
internal const val RECOMMEND_REST_TYPE = 1
