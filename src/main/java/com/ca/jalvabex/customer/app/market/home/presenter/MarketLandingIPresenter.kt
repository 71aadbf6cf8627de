/*
 * Declares the presenter contract for the market landing screen, bound to a MarketLandingIView
 * through IPresenter: it loads the landing list, pages more waterfall items, and adds, removes or
 * counts cart goods.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import android.content.Context
import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.market.home.view.MarketLandingIView
import com.ca.jalvabex.customer.app.market.home.view.MarketLandingPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean

interface MarketLandingIPresenter : IPresenter<MarketLandingIView> {

    fun getLandingList()

    fun loadMoreRestWaterfallList()

    fun reduceGoodsToShopCart(
        context: Context,
        pageModel: MarketLandingPageModel?,
        data: GoodsDetailsBean
    )

    /**
     * The caller passes the Context on each call. generalKey and pageModel may be null, and
     * implementers must null-check the optional success block before invoking it.
     */
    fun addGoodsToCart(
        context: Context,
        generalKey: String?,
        pageModel: MarketLandingPageModel?,
        data: GoodsDetailsBean,
        addShoCartSuccessBlock: (() -> Unit)?
    )

    /**
     * This receives one cart entry together with the current goods list. The list is nullable and
     * mutable, so implementers must handle null and may edit it in place.
     */
    fun updateAddCount(shopCartSingleBean: MiniShopCartBean, shopCartGoodsList: MutableList<GoodsListViewTypeBean>?)

}
