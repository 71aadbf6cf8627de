/*
 * Presenter contract for a market goods list bound to MarketGoodsListIView. It covers fetching
 * goods with a MarketGoodsListRequest and adding goods to or removing goods from the shop cart.
 * Both cart calls take a context, the shipping type, the restaurant model and the goods item. Only
 * the add call also takes a generalKey and an optional callback.
 */
package com.ca.jalvabex.customer.app.market.classify.presenter

import android.content.Context

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.market.classify.module.RestaurantInfoGoodsListModel
import com.ca.jalvabex.customer.app.market.classify.usecase.MarketGoodsListUseCase
import com.ca.jalvabex.customer.app.market.classify.view.fragment.MarketGoodsListIView
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

interface MarketGoodsListIPresenter : IPresenter<MarketGoodsListIView> {


    fun requestMarketGoodsList(
        goodsListRequest: MarketGoodsListUseCase.MarketGoodsListRequest,
        showLoading: Boolean? = true
    )

    fun addGoodsToCart(
        context: Context,
        shippingType: Int,
        generalKey: String?,
        restaurantData: RestaurantInfoGoodsListModel,
        data: GoodsDetailsBean,
        addShoCartSuccessBlock: (() -> Unit)?
    )

    fun reduceGoodsToShopCart(
        context: Context,
        shippingType: Int,
        restaurantData: RestaurantInfoGoodsListModel,
        data: GoodsDetailsBean,
    )
}
