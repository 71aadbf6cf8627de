/*
 * Contract for goods-list adapters: callers replace and read the GoodsListViewTypeBean rows,
 * request a redraw, and register an OnGoodsViewClickListener.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view.adapter

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener

interface GoodsRankingListBaseAdapter {
    fun updateGoodsListData(goodsListBean: List<GoodsListViewTypeBean>)
    fun getGoodsListData(): List<GoodsListViewTypeBean>
    fun notifyDataSetChanged()
    fun setGoodsViewClickListener(listener: OnGoodsViewClickListener)
}
