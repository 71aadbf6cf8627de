/*
 * Multi-type adapter for order search results: each OrderListUIModel chooses its row type through
 * orderUIType.type. Two registered providers render the single-restaurant rows and the
 * restaurant-with-goods rows. The listener and the keyword are forwarded to both providers, so
 * both row types get the same callbacks and keyword.
 */
package com.ca.jalvabex.android.orders.search

import com.ca.jalvabex.android.orders.search.provider.OrderResultRestaurantAndGoodsProvider
import com.ca.jalvabex.android.orders.search.provider.OrderResultSingleRestaurantProvider
import com.ca.jalvabex.model.order.list.OrderListUIModel
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

class OrderSearchResultAdapter(data: MutableList<OrderListUIModel>) : MultipleItemRvAdapterWrapper<OrderListUIModel>(data) {
    private val singleRestaurantProvider = OrderResultSingleRestaurantProvider()
    private val restaurantAndGoodsProvider = OrderResultRestaurantAndGoodsProvider()
    /**
     * The view type comes straight from the model, so the data decides which provider draws each
     * row.
     */
    override fun getViewType(typeBean: OrderListUIModel) = typeBean.orderUIType.type

    override fun registerItemProvider() {
        this.mProviderDelegate.registerProvider(singleRestaurantProvider)
        this.mProviderDelegate.registerProvider(restaurantAndGoodsProvider)
    }

    fun setOrderSearchResultListener(listener: OrderSearchResultListener) {
        singleRestaurantProvider.setOrderSearchResultListener(listener)
        restaurantAndGoodsProvider.setOrderSearchResultListener(listener)
    }

    /**
     * Passes the keyword, possibly null, to both providers; no notify is made here, so rows
     * already bound keep the old keyword until they are rebound.
     */
    fun updateKeyword(keyword: String?) {
        singleRestaurantProvider.updateKeyword(keyword)
        restaurantAndGoodsProvider.updateKeyword(keyword)
    }
}
