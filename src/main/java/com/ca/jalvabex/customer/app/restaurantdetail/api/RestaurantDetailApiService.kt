/*
 * Declares the Retrofit endpoints behind the restaurant detail screen: restaurant information,
 * goods categories, the goods list, hot recommended goods and the recommended restaurants shown
 * when a restaurant is closed. Most calls send an rTraceId query value alongside their own
 * parameters. All calls but one return an RxJava Observable of BaseResponse2, and the
 * hot-recommendation endpoint is also offered as a suspend function for coroutine callers.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.api

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantDetailStatusEnRecommendBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantInformationBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRecommendGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.goodslist.GoodsListRequestEntity
import com.ca.jalvabex.customer.app.restaurantdetail.module.goodslist.GoodsListResultBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsCategoryUseCase

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RestaurantDetailApiService {
    /**
     * Retrofit leaves out any query parameter whose value is null, so a null sn or rTraceId is
     * simply not sent.
     */
    @GET(INFORMATION_URL)
    fun queryRestaurantInformation(@Query("id") restaurantId: String?,@Query("sn") sn: String?,@Query("rTraceId") rTraceId: String?): Observable<BaseResponse2<RestaurantInformationBean?, ExtraData?>?>

    /**
     * The Observable itself is declared nullable, so callers must handle a null return as well as
     * a null response and body.
     */
    @POST(RESTAURANT_CATEGORIES)
    fun requestCategories(@Body request: QueryGoodsCategoryUseCase.CategoriesRequest?, @Query("rTraceId") rTraceId: String?): Observable<BaseResponse2<RestaurantGoodsCategoryBean?, ExtraData?>?>?

    @POST(RESTAURANT_GOODS_LIST)
    fun requestGoodsList(@Body request: GoodsListRequestEntity?, @Query("rTraceId") rTraceId: String?): Observable<BaseResponse2<GoodsListResultBean, ExtraData?>>

    /**
     * @param rTraceId 请求唯一id
     */
    @GET(HOT_GOODS_LIST)
    fun queryHotRecommendGoodsList(@Query("restaurantId") restaurantId: String?,
                                   @Query("cartId") cartId: String?,
                                   @Query("shippingType") shippingType: Int,
                                   @Query("sn") sn: String?,
                                   @Query("rTraceId") rTraceId: String?,
                                   @Query("sessionId") sessionId: String?): Observable<BaseResponse2<RestaurantRecommendGoodsBean, ExtraData>>

    /**
     * Uses the same endpoint and parameters as queryHotRecommendGoodsList, but the body is
     * returned directly and failures come out as thrown exceptions instead of Observable errors.
     */
    @GET(HOT_GOODS_LIST)
    suspend fun suspendQueryHotRecommendGoodsList(@Query("restaurantId") restaurantId: String?,
                                   @Query("cartId") cartId: String?,
                                   @Query("shippingType") shippingType: Int,
                                   @Query("sn") sn: String?,
                                   @Query("rTraceId") rTraceId: String?,
                                   @Query("sessionId") sessionId: String?): BaseResponse2<RestaurantRecommendGoodsBean, ExtraData>

    /**
     * The map is sent as the JSON request body, and the caller chooses its keys and values.
     */
    @POST(RESTAURANT_STATUS_RECOMMEND)
    fun queryRestaurantStatusRecommend(@Body params: Map<String, String?>): Observable<BaseResponse2<RestaurantDetailStatusEnRecommendBean, ExtraData>>

    /**
     * The paths are public constants resolved against the Retrofit base URL.
     */
    companion object {
        /**
         * 首页商家信息
         */
        const val INFORMATION_URL = "/api/search/restaurants/v2/info"

        /**
         * 商家页商品分类
         */
        const val RESTAURANT_CATEGORIES = "/api/search/goods/v3/categories"

        /**
         * 商家商品列表
         */
        const val RESTAURANT_GOODS_LIST = "/api/search/goods/v3/list"

        /**
         * 热门推荐商品
         */
        const val HOT_GOODS_LIST = "/api/search/goods/v3/recommended"

        /**
         * 闭店情况获取推荐商家的列表
         */
        const val RESTAURANT_STATUS_RECOMMEND = "/api/search/restaurants/v3/detail/recommend"
    }
}
