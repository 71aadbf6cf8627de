/*
 * A Retrofit interface that declares the POST endpoints for restaurant search: recommended
 * keywords, the hot ranking, the cuisine filter, two banner lookups, banner exposure reporting and
 * result tabs. Each call returns an RxJava Observable of BaseResponse2, which wraps the typed
 * payload together with ExtraData, so nothing is sent until the Observable is subscribed. The two
 * local-life banner calls carry a Domain annotation keyed "gateway" and the other calls do not.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.api

import ca.jalvabex.android.net.extension.annotations.Domain
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchGoodsResultBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.BizTypeMenuData
import com.ca.jalvabex.customer.app.restaurantssearch.model.CategoryBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.RankingListBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantKeywordBean
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.CategoryUseCase
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.RestaurantDailySpecialOfferBannerSearchRequest
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.RestaurantInStoreBannerSearchRequest
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.RestaurantInStoreBannerShowRequest
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity
import com.ca.jalvabex.domain.restaurant.search.request.RestaurantsRecommendRequestData
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerInfoBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface RestaurantsSearchApi {

    // 搜索 - 推荐关键词
    @POST(RECOMMEND_KEYWORD)
    fun requestRestaurantsRecommend(@Body body: RestaurantsRecommendRequestData): Observable<BaseResponse2<List<RestaurantKeywordBean>, ExtraData>>

    // 搜索 - 热搜榜
    @POST(RANKING_LIST)
    fun requestRankingList(): Observable<BaseResponse2<List<RankingListBean>, ExtraData>>

    // 搜索结果 - 菜系筛选
    @POST(CATEGORY)
    fun requestCategory(@Body body: CategoryUseCase.Request): Observable<BaseResponse2<CategoryBean, ExtraData>>

    /**
     * Sends a daily-special-offer banner request as the JSON body. The reply type,
     * LandingFanDealsSearchGoodsResultBean, comes from the goods group model package and not from
     * the search model package.
     */
    @POST(RESTAURANT_FAN_DEALS_BANNER_SEARCH)
    fun requestRestaurantSearchFanDealsBanner(@Body request: RestaurantDailySpecialOfferBannerSearchRequest): Observable<BaseResponse2<LandingFanDealsSearchGoodsResultBean, ExtraData>>

    // 商店内部 本地生活 banner
    @Domain(domainKey = "gateway")
    @POST(RESTAURANT_LOCAL_LIFE_BANNER_SEARCH)
    fun requestSearchResultLocalLifeBanner(@Body request: RestaurantInStoreBannerSearchRequest): Observable<BaseResponse2<SearchResultLocalLifeTopBannerInfoBean, ExtraData>>

    // 商店内部 本地生活 banner 曝光量上报
    @Domain(domainKey = "gateway")
    @POST(RESTAURANT_IN_STORE_BANNER_SHOW_REPORT)
    fun requestRestaurantInStoreBannerShow(@Body request: RestaurantInStoreBannerShowRequest): Observable<BaseResponse2<Any, ExtraData>>

    /**
     * The body is the full RestaurantListRequestEntity, so any field set on that list request is
     * also serialized into this tab request.
     */
    @POST(SEARCH_RESULT_TAB)
    fun requestSearchResultTab(@Body request: RestaurantListRequestEntity): Observable<BaseResponse2<List<BizTypeMenuData>, ExtraData>>

    /**
     * The paths must stay const val because annotation arguments need compile-time constants.
     * Their leading slash makes Retrofit resolve each path against the host root of the base URL,
     * which drops any path segment the base URL has.
     */
    companion object {
        /**
         * 搜索推荐关键词
         */
        const val RECOMMEND_KEYWORD: String = "/api/search/hot/word/v2"

        /**
         * 热搜榜
         */
        const val RANKING_LIST: String= "/api/search/hot/ranking"

        /**
         * 搜索结果 - 菜系筛选
         */
        const val CATEGORY: String = "/api/search/restaurants/screening/cuisines"

        // This is the result-tab path used by requestSearchResultTab, and it takes the same
        // request entity as the restaurant list.
        const val SEARCH_RESULT_TAB: String = "/api/search/restaurants/topTabWithDefault"

        /**
         * fan deals 搜索的品牌资源位
         */
        const val RESTAURANT_FAN_DEALS_BANNER_SEARCH: String = "/api/search/activity/tttj/suggest/component"

        /**
         * 商店内部 本地生活 banner
         */
        const val RESTAURANT_LOCAL_LIFE_BANNER_SEARCH: String = "/api/localservice/public/unauth/advertisement/takeout/components/search"

        /**
         * 商店内部 本地生活 banner 曝光量上报
         */
        const val RESTAURANT_IN_STORE_BANNER_SHOW_REPORT: String = "/api/localservice/public/unauth/advertisement/takeout/components/trackExposure"
    }
}
