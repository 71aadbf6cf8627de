/*
 * Declares what a recommended-goods view offers: setup from an EvaluateRecommendGoodsModule,
 * replacing or reading its GoodsListViewTypeBean list, refreshing, and a goods click listener.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view.widget

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.model.restaurant.evaluate.EvaluateRecommendGoodsModule

interface EvaluateRecommendGoodsViewFunction {

    fun setNewData(recommendGoodsBean: List<GoodsListViewTypeBean>?)

    fun setOnGoodsViewClickListener(listener: OnGoodsViewClickListener)

    fun notifyDataSetChanged()

    fun getDataList(): MutableList<GoodsListViewTypeBean>

    fun initView(pageModel: EvaluateRecommendGoodsModule)
}
