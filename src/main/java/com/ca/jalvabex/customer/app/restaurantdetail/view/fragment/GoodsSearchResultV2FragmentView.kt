/*
 * Declares the callbacks a goods-search result presenter can make on its view: loading state,
 * replacing or appending the goods list for a keyword, cart refresh, refresh and load-more
 * outcomes, restaurant ID lookup, saving history and closing the screen.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.fragment

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean

/**
 * 商品搜索结果页面
 */
interface GoodsSearchResultV2FragmentView : IView {

    fun showLoading()
    fun dismissLoading()

    fun updateGoodsList(keywords: String?, data: List<GoodsListViewTypeBean>?)
    fun appendGoodsList(keywords: String?, data: List<GoodsListViewTypeBean>?)
    fun updateGoodsListWithShopCart(miniShopCartBean: MiniShopCartBean)

    // 下拉刷新失败
    fun onRefreshFail()
    fun onLoadComplete()
    fun onLoadMoreEnd(isEnable: Boolean)
    fun getRestaurantId(): String?
    fun saveHistoryKeyword(keywords: String)
    fun finishActivity()
}
