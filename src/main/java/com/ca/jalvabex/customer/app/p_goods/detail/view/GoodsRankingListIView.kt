/*
 * Contract for a goods ranking screen: it takes typed list rows, an optional wrapped mini-cart
 * state and a nullable title text, and it can show an empty state.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper

interface GoodsRankingListIView : IView {

    fun updateGoodsListView(goodsListBean: List<GoodsListViewTypeBean>)

    fun updateMiniShopCart(data: MiniShopCartBeanWrapper?)

    fun updateTitleView(desc: String?)

    fun showEmptyView()
}
