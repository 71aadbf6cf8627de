/*
 * Declares two callbacks for a goods list: one receives the tapped GoodsListBean, the other takes
 * no arguments.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import com.ca.jalvabex.model.restaurant.list.GoodsListBean

/**
 * 最外层recycler的点击单项的监听
 */
interface RestaurantGoodsAdapterClickListener {
    fun onGoodItemClick(goodBean: GoodsListBean)
    fun onGoodMoreClick()
}
