/*
 * Declares the Retrofit endpoints for restaurant and goods search: restaurant lists, filters,
 * landing pages, favorites, recommended goods, hot keyword links and search expansion. Each method
 * returns an RxJava Observable of BaseResponse2, whose first type argument is the payload bean and
 * whose second is ExtraData. The path constants feed the annotations. Two endpoints each back a
 * pair of methods, where the overload adds an rTraceId query parameter to the same request.
 */
package com.ca.jalvabex.customer.app.restaurants.api;

import ca.jalvabex.common.entity.SearchWordLinkConfigBean;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantFilterUseCase;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantLandingUseCase;
import com.ca.jalvabex.customer.app.restaurants.model.FavoriteRestaurantListBean;
import com.ca.jalvabex.customer.app.restaurants.model.GoodsLandingPageBean;
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean;
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantLandingPageBean;
import com.ca.jalvabex.customer.app.restaurants.model.SearchExpandBean;
import com.ca.jalvabex.customer.app.restaurants.usecase.GoodsLandingUseCase;
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RestaurantApi {

    /**
     * Retrofit resolves this path against the base URL's own path because it has no leading slash,
     * while the constants starting with "/" resolve from the host root.
     */
    String RESTAURANT_LIST_RECOMMEND_GOODS = "api/search/goods/ads/recommend/v2";
    String GOODS_LANDING = "/api/search/discount/product/land";
    String NEW_USER_GOODS_LANDING = "/api/search/newpeople/landing/v2";
    String RESTAURANT_LIST = "/api/search/restaurants/v3";
    String RESTAURANT_FAVORITE_LIST = "/api/search/collect/restaurants/list/v2";
    String RESTAURANT_FILTER_LIST = "/api/search/restaurants/screening/v3";
    String RESTAURANT_SIMPLE_LANDING = "/api/search/discount/restaurant/land";
    String RESTAURANT_SPEED_LANDING = "/api/search/restaurants/topSpeed/v2";
    String SEARCH_HOT_KEYWORD_LINK_CONFIG = "/api/search/hot/keyword_linkConfig";
    String SEARCH_EXPAND = "/api/search/expand/v1";


    /**
     * The pageTrackName argument is sent under the query key shippingType.
     */
    @GET(RESTAURANT_LIST_RECOMMEND_GOODS)
    Observable<BaseResponse2<InformationModuleBean, ExtraData>> queryRestaurantListRecommendGoods(@Query("shippingType") String pageTrackName);

    /**
     * Both goods landing methods post the same GoodsLandingUseCase.Request and parse into
     * GoodsLandingPageBean, and they differ only in path, the second being the new-user landing.
     */
    @POST(GOODS_LANDING)
    Observable<BaseResponse2<GoodsLandingPageBean, ExtraData>> queryGoodsLandingData(@Body GoodsLandingUseCase.Request request);

    @POST(NEW_USER_GOODS_LANDING)
    Observable<BaseResponse2<GoodsLandingPageBean, ExtraData>> queryNewUserGoodsLandingData(@Body GoodsLandingUseCase.Request request);

    @Deprecated
    @POST(RESTAURANT_LIST)
    Observable<BaseResponse2<InformationListBean, ExtraData>> queryRestaurantList(@Body RestaurantListRequestEntity request);

    /**
     * This uses the same endpoint and body as the one-argument overload; Retrofit appends rTraceId
     * as a query parameter and leaves it out when the argument is null.
     */
    @Deprecated
    @POST(RESTAURANT_LIST)
    Observable<BaseResponse2<InformationListBean, ExtraData>> queryRestaurantList(@Body RestaurantListRequestEntity request
            , @Query("rTraceId") String id);

    /**
     * The sessionId and page number travel in the query string, and the FavoriteRestaurantListBean
     * that comes back carries its own sessionId and hasNext flag.
     */
    @GET(RESTAURANT_FAVORITE_LIST)
    Observable<BaseResponse2<FavoriteRestaurantListBean, ExtraData>> queryFavoriteRestaurantList(@Query("sessionId") String sessionId, @Query("page") int page);

    /**
     * The data field is a JSON array parsed into a List of RestaurantFilterBean, and the overload
     * below adds rTraceId the same way queryRestaurantList does.
     */
    @POST(RESTAURANT_FILTER_LIST)
    Observable<BaseResponse2<List<RestaurantFilterBean>, ExtraData>> queryRestaurantFilterList(@Body RestaurantFilterUseCase.Request body);

    @POST(RESTAURANT_FILTER_LIST)
    Observable<BaseResponse2<List<RestaurantFilterBean>, ExtraData>> queryRestaurantFilterList(@Body RestaurantFilterUseCase.Request body
            , @Query("rTraceId") String id);

    /**
     * The simple and speed landing methods share a request type and response bean and differ only
     * in path.
     */
    @POST(RESTAURANT_SIMPLE_LANDING)
    Observable<BaseResponse2<RestaurantLandingPageBean, ExtraData>> queryRestaurantSimpleList(@Body RestaurantLandingUseCase.Request body);

    @POST(RESTAURANT_SPEED_LANDING)
    Observable<BaseResponse2<RestaurantLandingPageBean, ExtraData>> queryRestaurantGoodsList(@Body RestaurantLandingUseCase.Request body);

    /**
     * This is a POST with no body, and the response carries a SearchWordLinkConfigBean.
     */
    @POST(SEARCH_HOT_KEYWORD_LINK_CONFIG)
    Observable<BaseResponse2<SearchWordLinkConfigBean, ExtraData>> getSearchWordLinkConfigData();

    @GET(SEARCH_EXPAND)
    Observable<BaseResponse2<SearchExpandBean, ExtraData>> getExpand();

}
