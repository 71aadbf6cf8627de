/*
 * Gives callers one method per RestaurantCommonApi endpoint. Each method builds the service
 * through FTRetrofitClientV3.serviceAdapterFactory with the shared retrofitClient and forwards its
 * argument to exactly one API method. The Observable from that API method comes back unchanged,
 * with no mapping, threading or error handling added here. The three full restaurant list methods
 * copy request.rTraceId into the query parameter. The three mini list methods leave it at its null
 * default, so no trace id is sent for them.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.api

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.market.home.model.MarketBestSellersGoodsBean
import com.ca.jalvabex.customer.app.market.home.model.MarketCategoryGoodsBean
import com.ca.jalvabex.customer.app.market.home.usecase.MarketBestSellersGoodsRuest
import com.ca.jalvabex.customer.app.market.home.usecase.MarketCategoryGoodsRuest
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantFavouriteListBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantListBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.RestaurantFavouriteListBean
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.usecase.CancelRestaurantFavouriteListRequest
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.usecase.RestaurantFavouriteListRequest
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable

/**
 * Holds no fields, so instances are interchangeable, and each call creates its service object
 * afresh from the shared client.
 */
class RestaurantCommonApiRepository {

    //迷你商铺列表
    fun queryMiniRestaurantList(request: RestaurantListRequestEntity): Observable<BaseResponse2<MiniRestaurantListBean, ExtraData>> {
        // No rTraceId is passed here, so even when the request carries one, the mini list URL goes
        // out without the trace id query.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, RestaurantCommonApi::class.java).requestMiniRestaurantList(request)
    }

    //普通商铺列表
    fun queryRestaurantList(request: RestaurantListRequestEntity): Observable<BaseResponse2<InformationListBean, ExtraData>> {
        // The trace id travels twice, inside the body and as the rTraceId query; a null id just
        // drops the query parameter.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, RestaurantCommonApi::class.java).requestRestaurantList(request,request.rTraceId)
    }

    //超级优惠迷你商铺列表
    fun querySuperCouponMiniRestaurantList(request: RestaurantListRequestEntity): Observable<BaseResponse2<MiniRestaurantListBean, ExtraData>> {
        // Like the general mini list, this super coupon mini call sends no trace id query.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, RestaurantCommonApi::class.java).requestSuperCouponMiniRestaurantList(request)
    }

    //超级优惠普通列表
    fun querySuperCouponRestaurantList(request: RestaurantListRequestEntity): Observable<BaseResponse2<InformationListBean, ExtraData>> {
        // Passes request.rTraceId as the query, the same as the general full list.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, RestaurantCommonApi::class.java).requestSuperCouponRestaurantList(request,request.rTraceId)
    }

    //会员专享迷你列表
    fun queryMemberMiniRestaurantList(request: RestaurantListRequestEntity): Observable<BaseResponse2<MiniRestaurantListBean, ExtraData>> {
        // The member mini list also relies on the null default for rTraceId.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, RestaurantCommonApi::class.java).requestMemberMiniRestaurantList(request)
    }

    //会员专享普通列表
    fun queryMemberRestaurantList(request: RestaurantListRequestEntity): Observable<BaseResponse2<InformationListBean, ExtraData>> {
        // The member full list forwards request.rTraceId as the query parameter.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, RestaurantCommonApi::class.java).requestMemberRestaurantList(request,request.rTraceId)
    }


    //查询收藏迷你商铺列表
    fun queryMiniFavouriteRestaurantList(request: RestaurantFavouriteListRequest?): Observable<BaseResponse2<MiniRestaurantFavouriteListBean, ExtraData>> {
        // The nullable request is handed to Retrofit as the body without any check.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, RestaurantCommonApi::class.java).requestFavouriteMiniRestaurantList(request)
    }

    //查询收藏普通商铺列表
    fun queryFavouriteRestaurantList(requestEntity: RestaurantFavouriteListRequest?): Observable<BaseResponse2<RestaurantFavouriteListBean, ExtraData>> {
        // Unlike the mini variant above, this returns RestaurantFavouriteListBean for the full
        // favourites list.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, RestaurantCommonApi::class.java).requestFavouriteRestaurantList(requestEntity)
    }

    //批量取消收藏
    fun cancelFavouriteMiniRestaurantList(requestEntity: CancelRestaurantFavouriteListRequest?): Observable<BaseResponse2<Any, ExtraData>> {
        // The payload type is Any, so callers can only read the BaseResponse2 envelope and
        // ExtraData, not a typed result.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, RestaurantCommonApi::class.java).cancelFavouriteMiniRestaurantList(requestEntity)
    }
    //查询商铺热销商品(Bestseller Goods)
    fun queryMarketBestSellersGoodsList(request: MarketBestSellersGoodsRuest?): Observable<BaseResponse2<MarketBestSellersGoodsBean, ExtraData>> {
        // Calls the hot block endpoint and returns a single MarketBestSellersGoodsBean.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, RestaurantCommonApi::class.java).queryMarketBestSellersGoodsList(request)
    }

    //查询商品分类(Categrory,Sub Categroty, Item List)
    fun queryMarketCategoryGoodsList(request: MarketCategoryGoodsRuest?): Observable<BaseResponse2<MutableList<MarketCategoryGoodsBean>, ExtraData>> {
        // The payload is a MutableList of category beans, and its endpoint path is resolved
        // relative to the base URL.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, RestaurantCommonApi::class.java).queryMarketCategoryGoodsList(request)
    }

}
