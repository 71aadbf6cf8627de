/*
 * Declares the Retrofit endpoints for the restaurant cart, dislike feedback, cross-selling and
 * review features. Each call posts a string-keyed map, a typed request object or no body, and
 * wraps the reply in BaseResponse2 with ExtraData. Most calls return an RxJava Observable; one
 * suspend twin of the cross-selling call returns the wrapper directly for coroutine callers. Three
 * paths come from public constants in RestaurantApiServiceKt, which must stay const because
 * annotation arguments need compile-time values.
 */
package com.ca.jalvabex.datasource.restaurant

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.model.restaurant.detail.BrandRecommendModel
import com.ca.jalvabex.model.restaurant.detail.RestaurantBottomRecommendBean
import com.ca.jalvabex.model.restaurant.evaluate.GoodsEvaluateListBean
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean
import com.ca.jalvabex.model.restaurant.evaluate.request.RestaurantEvaluateLisRequest
import com.ca.jalvabex.model.restaurant.list.FeedbackDislikeReasonsBean
import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartBean
import com.ca.jalvabex.model.restaurant.maxshoppingcart.RestaurantShopCartBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries.
 */
interface RestaurantApiService {

    @POST("/api/shoppingcart/max/query/paging")
    fun queryMaxShoppingCartList(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<MaxShoppingCartBean, ExtraData>>

    @POST("/api/search/public/unauth/unlike/shop/reasons")
    fun queryDislikeReasonsList(): Observable<BaseResponse2<List<FeedbackDislikeReasonsBean>, ExtraData>>

    @POST("/api/search/public/unauth/unlike/shop")
    fun markRestaurantDislike(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<Void, ExtraData>>

    @POST("/api/search/public/unauth/unlike/shop/cancel")
    fun cancelRestaurantDislike(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<Void, ExtraData>>

    @POST("/api/search/restaurants/v4/detail/crossSelling")
    fun queryRestaurantBottomRecommendRest(@Body requestBody: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<RestaurantBottomRecommendBean, ExtraData>>

    /**
     * Same endpoint and body as the Observable version above, but a non-2xx reply or network
     * failure is thrown as an exception from the call instead of arriving as an error emission.
     */
    @POST("/api/search/restaurants/v4/detail/crossSelling")
    suspend fun suspendQueryRestaurantBottomRecommendRest(@Body requestBody: Map<String, @JvmSuppressWildcards Any?>): BaseResponse2<RestaurantBottomRecommendBean, ExtraData>

    @POST("/api/shoppingcart/clear")
    fun clearMaxShoppingCart(): Observable<BaseResponse2<Void, ExtraData>>

    @POST(RESTAURANT_SHOP_CART_CLEAR)
    fun deleteMaxShoppingCartRestaurant(@Body requestBody: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<RestaurantShopCartBean, ExtraData>>

    @POST(DELETE_MINI_SHOP_GOODS)
    fun deleteMiniShopCartGoods(@Body requestBody: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<Void, ExtraData>>

    @POST("/api/reviews/public/unauth/goodsReviews/list/v2")
    fun queryGoodEvaluateListCh(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<GoodsEvaluateListBean, ExtraData>>

    @POST("/api/reviews/public/unauth/shopReviews/list")
    fun queryGoodFoldedEvaluateListCh(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<GoodsEvaluateListBean, ExtraData>>

    @POST("/api/reviews/public/unauth/shopReviews/list/v2")
    fun queryRestaurantEvaluateListCh(@Body request: RestaurantEvaluateLisRequest): Observable<BaseResponse2<RestaurantEvaluateBean, ExtraData>>

    @POST(QUERY_BRAND_RECOMMEND_INFO)
    fun queryBrandRecommendInfo(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<BrandRecommendModel, ExtraData>>
}
