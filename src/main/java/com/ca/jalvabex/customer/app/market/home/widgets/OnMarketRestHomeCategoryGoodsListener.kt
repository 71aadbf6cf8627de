/*
 * Callback contract for a category goods list. Unlike OnMarketRestHomeBestSellersListener, the
 * goods item and location may be null, and loading more passes the whole nullable category data
 * instead of a style string.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.view.View
import com.ca.jalvabex.customer.app.market.home.model.MarketCategoryGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

interface OnMarketRestHomeCategoryGoodsListener {

    fun onAddGoods(view: View,data: GoodsDetailsBean?,position: Int,location: IntArray)

    fun onGoodsAttributesClicked(data: GoodsDetailsBean?,location: IntArray?)

    fun onGoodsClicked(data: GoodsDetailsBean?)

    fun onMoreLoad(categoryData: MarketCategoryGoodsBean?)
}
