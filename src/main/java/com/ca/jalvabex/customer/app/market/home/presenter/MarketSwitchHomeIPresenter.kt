/*
 * Presenter contract for the market switch home screen, bound to MarketSwitchHomeIView. It covers
 * loading its landing, category, horizontal, category goods, best-seller and waterfall data, plus
 * adding goods to the cart.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import android.content.Context
import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.market.home.view.fragment.MarketSwitchHomeIView
import com.ca.jalvabex.customer.app.market.home.view.fragment.MarketSwitchHomeModule
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

interface MarketSwitchHomeIPresenter : IPresenter<MarketSwitchHomeIView> {

    /**
     * The load methods take no arguments and return Unit, so their inputs and results must pass
     * through other state such as the view.
     */
    fun getRestLandingList()

    fun loadMoreRestWaterfallList()

    fun getRestCategoryList()

    fun getRestHorizontalGoodsInfo()

    fun queryMarketCategoryGoodsList()

    fun queryMarketBestSellersGoodsList()


    fun getRestWaterfallList()

    //添加商品到购物车
    fun addGoodsToCart(
        context: Context?,
        generalKey: String?,
        pageModel: MarketSwitchHomeModule?,
        data: GoodsDetailsBean,
        addShoCartSuccessBlock: (() -> Unit)?
    )
}
