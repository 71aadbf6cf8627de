/*
 * Declares the Retrofit endpoints for restaurant search: dine-in keyword search and
 * recommendations, local-life search and recommendations, the merged recommend-diversion list, and
 * the NEW_-prefixed dine-in search and recommend lists. Every endpoint is a POST that returns an
 * Observable of BaseResponse2 with ExtraData. The first dine-in pair takes a DineInSearchRequest
 * body, and each has an overload that adds an rTraceId query parameter. The rest take a free-form
 * map body. Only the two NEW_ dine-in calls carry a Domain annotation with the key gateway.
 */
package com.ca.jalvabex.datasource.restaurant.search

import ca.jalvabex.android.net.extension.annotations.Domain
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInSearchRequest
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInSearchResultData
import com.ca.jalvabex.customer.app.restaurantssearch.model.NewDineInSearchData
import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchResultAdvertisementData
import com.ca.jalvabex.model.restaurant.search.RecommendDiversionDataBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each path starts with a slash, so Retrofit resolves it against the host root of the base URL and
 * drops any path segment the base URL carries.
 */
private const val DINE_IN_RECOMMEND_LIST = "/api/search/group/recommend"
private const val DINE_IN_SEARCH_LIST = "/api/search/group/keywordSearch"
private const val RECOMMEND_DIVERSION_LIST = "/api/search/recommends/merge"
private const val LOCAL_LIFE_SEARCH_LIST = "/api/localservice/public/unauth/advertisement/takeout/search"
private const val LOCAL_LIFE_RECOMMEND_LIST = "/api/localservice/public/unauth/advertisement/takeout/recommend"
private const val NEW_DINE_IN_SEARCH_LIST = "/api/merchant-reviews/public/takeaway/merchant/search/list/v2"
private const val NEW_DINE_IN_RECOMMEND_LIST = "/api/merchant-reviews/public/takeaway/merchant/recommend/list/v2"

interface RestaurantSearchApiService {
    @POST(DINE_IN_SEARCH_LIST)
    fun requestSearchDineInList(@Body request: DineInSearchRequest): Observable<BaseResponse2<DineInSearchResultData, ExtraData>>

    @POST(DINE_IN_SEARCH_LIST)
    @JvmSuppressWildcards
    fun requestSearchDineInList(
            @Body request: DineInSearchRequest,
            @Query("rTraceId") rTraceId: String?
    ): Observable<BaseResponse2<DineInSearchResultData, ExtraData>>


    @POST(LOCAL_LIFE_SEARCH_LIST)
    fun requestSearchLocalLifeList(
            @Body params: @JvmSuppressWildcards Map<String, Any?>
    ): Observable<BaseResponse2<SearchResultAdvertisementData, ExtraData>>

    @POST(LOCAL_LIFE_RECOMMEND_LIST)
    fun requestRecommendLocalLifeList(
            @Body params: @JvmSuppressWildcards Map<String, Any?>
    ): Observable<BaseResponse2<SearchResultAdvertisementData, ExtraData>>


    @POST(DINE_IN_RECOMMEND_LIST)
    fun requestRecommendDineInList(@Body request: DineInSearchRequest): Observable<BaseResponse2<DineInSearchResultData, ExtraData>>

    /**
     * Pairs with the overload above in the same way as the search pair: a null rTraceId adds no
     * query parameter.
     */
    @POST(DINE_IN_RECOMMEND_LIST)
    @JvmSuppressWildcards
    fun requestRecommendDineInList(
            @Body request: DineInSearchRequest,
            @Query("rTraceId") rTraceId: String?
    ): Observable<BaseResponse2<DineInSearchResultData, ExtraData>>

    @POST(RECOMMEND_DIVERSION_LIST)
    fun requestRecommendDiversionList(
            @Body params: @JvmSuppressWildcards Map<String, Any?>
    ): Observable<BaseResponse2<RecommendDiversionDataBean, ExtraData>>

    /**
     * 搜索新group列表
     */
    @POST(NEW_DINE_IN_SEARCH_LIST)
    @Domain(domainKey = "gateway")
    fun requestSearchNewDineInList(
            @Body params: @JvmSuppressWildcards Map<String, Any?>
    ): Observable<BaseResponse2<NewDineInSearchData, ExtraData>>

    /**
     * 推荐新group列表
     */
    @POST(NEW_DINE_IN_RECOMMEND_LIST)
    @Domain(domainKey = "gateway")
    fun requestSearchRecommendNewDineInList(
            @Body params: @JvmSuppressWildcards Map<String, Any?>
    ): Observable<BaseResponse2<NewDineInSearchData, ExtraData>>
}
