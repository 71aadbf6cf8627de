/*
 * Declares the presenter contract for a goods detail screen that also shows fan deals content. The
 * view calls in to load separate parts of the page: the goods detail itself, recommended goods,
 * evaluation cards, the mini shop cart, the fan deals goods list and share info. It also calls in
 * to act on them, by opening a restaurant or another goods detail from the recommendations, or by
 * sharing the goods. Sharing needs a GoodsDetailsBean and a RestaurantShareEntity already in hand,
 * plus a FragmentManager from the caller.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.presenter

import android.content.Context

import androidx.fragment.app.FragmentManager

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_goods.detail.view.FanDealsGoodsDetailIView
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.ProductRequestMarketingRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailRequestModel
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailEvaluateRequest
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsDetailRecommendUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.request.GoodsDetailRequest

/**
 * Binds the contract to FanDealsGoodsDetailIView through IPresenter. Among the query methods only
 * queryGoodsDetail demands a non-null request, so implementations of the others must cope with a
 * null request. The navigation and share methods all take non-null goods data.
 */
interface FanDealsGoodsDetailIPresenter :IPresenter<FanDealsGoodsDetailIView> {

    /**
     * 可能喜欢数据
     */
    fun queryRecommendGoodsData(recommendGoodsRequest: QueryGoodsDetailRecommendUseCase.Request?)


    /**
     * 请求评价数据
     */
    fun queryGoodsEvaluateCardData(evaluateRequest: QueryGoodsDetailEvaluateRequest?)

    /**
     * 请求购物车信息
     */
    fun queryShopCartData(miniShopCartRequest: QueryMiniShopCartUseCase.RestaurantShopCartRequest?)


    /**
     *  获取商品详情数据
     */
    fun queryGoodsDetail(context: Context,
                         goodRequest: GoodsDetailRequest)

    /**
     * 商品详情页面，fndeals 商品列表获取
     */
    fun queryFanDealsDetaiGoodslList(requestModel: GoodsDetailRequestModel?)

    /**
     * 点击推荐列表跳转fandeals
     */
    fun startRestaurantDetailActivity(context: Context,
                                      data: GoodsDetailsBean,
                                      rTraceId: String?,
                                      gTraceId: String?)

    /**
     * 点击推荐列表跳转商品详情
     */
    fun startGoodsDetailActivityFromRecommend(
            context: Context,
            rTraceId: String?,
            data: GoodsDetailsBean,
            miniShopCartBean: MiniShopCartBean?,
    )

    /**
     * 查询分享信息
     */
    fun queryProductShareInfo(productRequestMarketingRequest: ProductRequestMarketingRequest?)

    /**
     * 执行分享逻辑
     */
    fun doShareGoods(context: Context, fragmentManager: FragmentManager,
                     goodsDetailsBean: GoodsDetailsBean, shareData: RestaurantShareEntity)

}
