/*
 * Declares what the goods ranking list screen may ask its presenter to do: load the ranking list
 * and load the mini shop cart.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_goods.detail.usecase.GoodsRankingListQequest
import com.ca.jalvabex.customer.app.p_goods.detail.view.GoodsRankingListIView
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase

interface GoodsRankingListIPresenter:IPresenter<GoodsRankingListIView> {

    fun queryGoodsRankingList(goodsRankingListRequest: GoodsRankingListQequest)

    /**
     * The shop cart request may be null, unlike the ranking request.
     */
    fun queryMiniShopCartData(miniShopCartRequest: QueryMiniShopCartUseCase.RestaurantShopCartRequest?)
}
