/*
 * Shows goods search results for the restaurant detail page, with every row drawn by one
 * GoodsProvider. The provider gets couldCommitOrder when registerItemProvider runs, and
 * updateKeyword sends the search keyword on to it.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.GoodsProvider

/**
 * 餐厅详情中国版 搜索商品adapter
 */
internal class SearchGoodsChAdapter(
    val couldCommitOrder: Boolean,
    val commitOrderToast: String,
    data: List<GoodsListViewTypeBean>?
) : BasicSearchGoodsListAdapter(data.orEmpty().toMutableList()) {

    private lateinit var goodsProvider: GoodsProvider

    /**
     * 这里覆写了基类的方法，注册了一个goods item provider.
     */
    override fun registerItemProvider() {
        // The click listener is cast to OnGoodsViewClickListener; a listener of another type makes
        // this cast throw.
        goodsProvider = GoodsProvider(goodsItemViewClickListener as OnGoodsViewClickListener).also {
            it.setCouldCommitOrder(couldCommitOrder)
        }
        mProviderDelegate.registerProvider(goodsProvider)
    }

    fun updateKeyword(keyword: String?) {
        // A keyword that arrives before registerItemProvider has created the provider is dropped,
        // not stored.
        if (::goodsProvider.isInitialized) {
            goodsProvider.updateKeyword(keyword)
        }
    }

    /**
     * item 全部设置为goods类型
     */
    override fun getViewType(goodsListViewTypeBean: GoodsListViewTypeBean): Int {
        return 3
    }
}
