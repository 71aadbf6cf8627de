/*
 * Loads one page of restaurant search results for a keyword, attaches a deals banner for the same
 * keyword, and, when the result asks for it, appends a recommended-restaurant list. The search and
 * banner requests run in parallel through `zip`. Their merged response is turned into UI modules
 * and then passed to `flatMap`. There, a second request for recommendations is made only when
 * needed, and its modules are appended in place to the search result's module list. Both parallel
 * requests turn errors into responses, so the chain always emits one merged response rather than
 * failing.
 */
package com.ca.jalvabex.customer.app.restaurants.usecase;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.common.net.observer.ApiStatusCode;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchGoodsResultBean;
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository;
import com.ca.jalvabex.customer.app.p_restaurant.common.usecase.RestaurantListUseCase;
import com.ca.jalvabex.customer.app.pickupv2.model.PickUpRestaurantsListBean;
import com.ca.jalvabex.customer.app.pickupv2.usecase.PickUpRecommendRestaurantsListUseCase;
import com.ca.jalvabex.customer.app.pickupv2.usecase.PickUpUtils;
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendLineModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.SearchEmptyModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.customer.app.restaurantssearch.api.RestaurantsSearchApi;
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.RestaurantDailySpecialOfferBannerSearchRequest;
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity;
import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * 搜索结果列表请求
 *
 */
public class SearchResultRestaurantsListUseCase extends LoadingNetUseCase<SearchResultRestaurantsListUseCase.Request, InformationListBean, ExtraData> {

    /**
     * Used only to read the string resource for the recommendations header line.
     */
    private final Context context;
    //搜索结果列表请求
    private final RestaurantListUseCase queryRestaurantListUseCase;
    /**
     * Queried only inside `flatMap`, after a successful search result reports that it needs
     * recommendations.
     */
    private final PickUpRecommendRestaurantsListUseCase pickUpRecommendRestaurantsListUseCase;

    /**
     * Both nested use cases are built with the same lifecycle owner as this one.
     */
    public SearchResultRestaurantsListUseCase(Context context, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.context = context;
        queryRestaurantListUseCase = new RestaurantListUseCase(lifecycleOwner, new RestaurantCommonApiRepository());
        pickUpRecommendRestaurantsListUseCase = new PickUpRecommendRestaurantsListUseCase(lifecycleOwner);
    }


    @Override
    public Observable<BaseResponse2<InformationListBean, ExtraData>> getObserver(SearchResultRestaurantsListUseCase.Request request) {
        RestaurantListRequestEntity resultRequest = request.getResultRequest();

        // The recommendation request is captured here and mutated later: its session id is
        // overwritten from the search response before it is sent.
        PickUpRecommendRestaurantsListUseCase.Request recommendRequest = request.getRecommendRequest();

        // `zip` waits for one item from each source. The banner is attached only when both
        // responses succeed and carry data. In every other case the search response passes through
        // without a banner.
        return Observable.zip(getSearchResultObservable(resultRequest), getSearchFanDealsBannerObservable(resultRequest.getKeyword()), (response, response1) -> {
            if (response.isSuccess() && response.getData() != null && response1.isSuccess() && response1.getData() != null) {
                response.getData().setFanDealsSearchGoodsBannerModel(response1.getData());
            }
            return response;
        }).doOnNext(response -> {
            // Conversion runs whenever data is present, even on a non-success code. Search-result
            // modules are tagged "0" and recommendation modules "1".
            if (response != null && response.getData() != null) {
                response.getData().setUiModuleBeans(QueryRestaurantListUseCase.convertUIModule(response.getData().getBlocks(), "0"));
            }
        }).flatMap(response -> {
            // Any failure, missing data or a false need-recommend flag skips the second request
            // and emits the search response as is.
            if (response != null && response.isSuccess() &&
                    response.getData() != null && response.getData().isNeedRecommend()) {
                // The recommendation query reuses the session id returned by the search, which
                // ties both lists to one session.
                recommendRequest.setSessionId(response.getData().getSessionId());
                return pickUpRecommendRestaurantsListUseCase
                        .queryRecommendRestaurantsList(recommendRequest)
                        .doOnNext(response1 -> {
                            if (response1 != null && response1.getData() != null) {
                                response1.getData()
                                        .setUiModuleBeans(PickUpUtils.convertUIModule(
                                                response1.getData().getRestaurantItems(),
                                                "1",
                                                false
                                        ));
                            }
                        }).map(response2 -> {
                    // Merging happens only when the recommendation call succeeded and produced at
                    // least one UI module. Otherwise the search response is returned with has-next
                    // forced off.
                    if (response2 != null && response2.isSuccess() && response2.getData() != null
                            && !CollectionUtils.checkCollectionEmpty(response2.getData().getUiModuleBeans())) {
                        // The search result's own module list is appended to in place, so the
                        // emitted response carries the combined list.
                        List<UIModuleBean> uiModuleBeans = response.getData().getUiModuleBeans();
                        if (CollectionUtils.checkCollectionEmpty(uiModuleBeans)) {
                            // With no search modules and filters active, an empty-state module is
                            // placed before the header. Example: empty search, filter on, 5
                            // recommendations gives empty module + header + 5 = 7 modules.
                            if (recommendRequest.isHaveFilter()) {
                                uiModuleBeans.add(UIModuleBean.createSearchEmptyModule(
                                        new SearchEmptyModuleBean(true)));
                            }
                            uiModuleBeans.add(UIModuleBean.createRecommendLineModule(
                                    new RecommendLineModuleBean(context.getResources().getString(com.ca.jalvabex.customer.R.string.pick_up_recommendations))));
                        } else {
                            // Non-empty search results get only the header. Example: 3 search
                            // modules + header + 5 recommendations = 9 modules.
                            uiModuleBeans.add(UIModuleBean.createRecommendLineModule(
                                    new RecommendLineModuleBean(context.getResources().getString(com.ca.jalvabex.customer.R.string.pick_up_recommendations))));
                        }
                        uiModuleBeans.addAll(response2.getData().getUiModuleBeans());
                        // After merging, the response reports the recommendation call's session id
                        // and has-next flag in place of the search's own values.
                        response.getData().setSessionId(response2.getData().getSessionId());
                        response.getData().setHasNext(response2.getData().isHasNext());
                    } else {
                        // No usable recommendations, so the combined list is reported as having no
                        // further page.
                        response.getData().setHasNext(false);
                    }
                    return response;
                });
            } else {
                return Observable.just(response);
            }
        });
    }

    private Observable<BaseResponse2<InformationListBean, ExtraData>> getSearchResultObservable(RestaurantListRequestEntity searchResultRequest) {
        // An error becomes a response with the unknown-error code and no data. `zip` still
        // receives an item, and the later steps see null data and leave the response alone.
        return queryRestaurantListUseCase.queryInformationListObserver(searchResultRequest).onErrorReturn(e -> {
            BaseResponse2<InformationListBean, ExtraData> response = new BaseResponse2<>();
            response.setCode(ApiStatusCode.ERROR_UNKNOWN.getApiStatusCode());
            return response;
        });
    }

    private Observable<BaseResponse2<LandingFanDealsSearchGoodsResultBean, ExtraData>> getSearchFanDealsBannerObservable(String keyWord) {
        // An error here becomes a success-coded response with null data, so the search result is
        // still emitted, just without a banner.
        return FTRetrofitClientV3.INSTANCE.getService(RestaurantsSearchApi.class)
                .requestRestaurantSearchFanDealsBanner(new RestaurantDailySpecialOfferBannerSearchRequest(keyWord)).onErrorReturn(e -> {
                    BaseResponse2<LandingFanDealsSearchGoodsResultBean, ExtraData> response = new BaseResponse2<>();
                    response.setCode(ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode());
                    response.setData(null);
                    return response;
                });
    }

    /**
     * Bundles the search request and the recommendation request for one page load. The
     * recommendation request is not copied and is modified during the call.
     */
    public static class Request extends BaseRequest {
        private final RestaurantListRequestEntity resultRequest;
        private final PickUpRecommendRestaurantsListUseCase.Request recommendRequest;
        private final SearchResultBaseInfo searchResultCacheInfo;

        public Request(
                RestaurantListRequestEntity resultRequest,
                PickUpRecommendRestaurantsListUseCase.Request recommendRequest,
                SearchResultBaseInfo searchResultCacheInfo
        ) {
            this.resultRequest = resultRequest;
            this.recommendRequest = recommendRequest;
            this.searchResultCacheInfo = searchResultCacheInfo;
        }

        public RestaurantListRequestEntity getResultRequest() {
            return resultRequest;
        }

        public PickUpRecommendRestaurantsListUseCase.Request getRecommendRequest() {
            return recommendRequest;
        }

        public SearchResultBaseInfo getSearchResultBaseInfo() {
            return searchResultCacheInfo;
        }
    }
}
