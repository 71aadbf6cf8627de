/*
 * Declares the Retrofit endpoints for restaurant search lists, restaurant favourites and market
 * goods blocks, all sent as POST with the request object as the body. Each call returns an RxJava
 * Observable of BaseResponse2, which pairs the typed payload with ExtraData. The restaurant list
 * endpoints come in three pairs: general search, super coupon and member. In each pair the mini
 * endpoint yields MiniRestaurantListBean and the full endpoint yields InformationListBean.
 * RestaurantCommonApiRepository builds this interface and forwards each call to it.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.api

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

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The rTraceId query parameter defaults to null on every list method except requestRestaurantList,
 * which makes callers pass it explicitly. Retrofit leaves a query parameter out of the URL when
 * its value is null, so a null trace id adds nothing to the request. The favourite and market
 * methods take a nullable body. Every path but the custom block one starts with a slash, so
 * Retrofit resolves those against the host root. The custom block path has no leading slash and is
 * resolved relative to the base URL's path instead.
 */
interface RestaurantCommonApi {

    //搜索页面的商铺列表数据
    @POST("/api/search/restaurants/takeout/list/v1")
    fun requestMiniRestaurantList(@Body requestEntity: RestaurantListRequestEntity, @Query("rTraceId") rTraceId:String? = null): Observable<BaseResponse2<MiniRestaurantListBean, ExtraData>>

    //搜索页面的商铺列表数据
    @POST("/api/search/restaurants/v3")
    fun requestRestaurantList(@Body requestEntity: RestaurantListRequestEntity, @Query("rTraceId") rTraceId:String?): Observable<BaseResponse2<InformationListBean, ExtraData>>

    //超级优惠的商铺列表数据
    @POST("/api/search/restaurants/superCoupon/mini/list/v1")
    fun requestSuperCouponMiniRestaurantList(@Body requestEntity: RestaurantListRequestEntity, @Query("rTraceId") rTraceId:String? = null): Observable<BaseResponse2<MiniRestaurantListBean, ExtraData>>

    //超级优惠的商铺列表数据
    @POST("/api/search/restaurants/superCoupon/list/v1")
    fun requestSuperCouponRestaurantList(@Body requestEntity: RestaurantListRequestEntity, @Query("rTraceId") rTraceId:String? = null): Observable<BaseResponse2<InformationListBean, ExtraData>>

    //会员专享的商铺列表数据
    @POST("/api/search/restaurants/member/mini/list/v1")
    fun requestMemberMiniRestaurantList(@Body requestEntity: RestaurantListRequestEntity, @Query("rTraceId") rTraceId:String? = null): Observable<BaseResponse2<MiniRestaurantListBean, ExtraData>>

    //会员专享的商铺列表数据
    @POST("/api/search/restaurants/member/list/v1")
    fun requestMemberRestaurantList(@Body requestEntity: RestaurantListRequestEntity, @Query("rTraceId") rTraceId:String? = null): Observable<BaseResponse2<InformationListBean, ExtraData>>

    /**********************收藏列表************************************/
    //迷你收藏列表
    @POST("/api/search/collect/restaurants/list/land")
    fun requestFavouriteMiniRestaurantList(@Body requestEntity: RestaurantFavouriteListRequest?): Observable<BaseResponse2<MiniRestaurantFavouriteListBean, ExtraData>>

    //普通收藏列表
    @POST("/api/search/collect/restaurants/list/land/en")
    fun requestFavouriteRestaurantList(@Body requestEntity: RestaurantFavouriteListRequest?): Observable<BaseResponse2<RestaurantFavouriteListBean, ExtraData>>

    //批量取消收藏
    @POST("/api/search/collect/restaurants/bathUnCollect")
    fun cancelFavouriteMiniRestaurantList(@Body requestEntity: CancelRestaurantFavouriteListRequest?): Observable<BaseResponse2<Any, ExtraData>>

    //查询categrory 和sub categrory
    @POST("api/search/block/custom")
    fun queryMarketCategoryGoodsList(@Body request: MarketCategoryGoodsRuest?): Observable<BaseResponse2<MutableList<MarketCategoryGoodsBean>, ExtraData>>

    //查询热卖商品列表
    @POST("/api/search/block/hot")
    fun queryMarketBestSellersGoodsList(@Body request: MarketBestSellersGoodsRuest?): Observable<BaseResponse2<MarketBestSellersGoodsBean, ExtraData>>
}
