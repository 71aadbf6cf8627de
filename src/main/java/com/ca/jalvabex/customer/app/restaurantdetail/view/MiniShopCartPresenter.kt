/*
 * Presenter contract bound to MiniShopCartPopupView through IPresenter. It declares the cart
 * actions the popup can ask for: clearing the cart, adding and reducing goods, opening goods
 * detail, and querying the consolidation goods list and the mini cart.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.content.Context

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.TopUpInfoRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailPageModel
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.DoAddGoodsToShopCartUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniCartAddGoodsUseCase
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase

interface MiniShopCartPresenter : IPresenter<MiniShopCartPopupView> {
    /**
     * 清空购物车
     * @param rTraceId 埋点traceId
     * @param cartId 购物车id
     * @param restaurantId 餐厅id
     * @param schoolMealsInstitutionId 学校餐id
     */
    fun clearShopCartGoods(rTraceId: String?, cartId: String?, restaurantId: String?, schoolMealsInstitutionId: String? =null)

    /**
     * 商品去购物车操作，新增、减去商品
     */
    fun addGoodsToShopCart(context: Context, restaurantId: String?, request: QueryMiniCartAddGoodsUseCase.MiniCartAddGoodsRequest)
    /**
     * Takes the same parameters as the first addGoodsToShopCart overload, for reducing quantity.
     */
    fun reduceGoodsToShopCart(context: Context, restaurantId: String?, request: QueryMiniCartAddGoodsUseCase.MiniCartAddGoodsRequest)
    /**
     * Overload that takes a different request type and no separate restaurant id.
     */
    fun addGoodsToShopCart(context: Context, request: DoAddGoodsToShopCartUseCase.AddGoodsToCartRequest)
    fun startGoodsDetailActivity(context: Context, pageModel: GoodsDetailPageModel)

    fun queryConsolidationGoodsList(request: TopUpInfoRequest)
    /**
     * The view can build this request itself through createQueryMiniShopCartRequest.
     */
    fun queryMiniShopCart(request: QueryMiniShopCartUseCase.RestaurantShopCartRequest)
}
