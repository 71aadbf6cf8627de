/*
 * Declares the Retrofit endpoint for the pick-up recommended restaurant list. Both overloads POST
 * the request as the body to one path and return an RxJava Observable of the wrapped list bean
 * plus extra data.
 */
package com.ca.jalvabex.customer.app.pickupv2.api;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.pickupv2.model.PickUpRestaurantsListBean;
import com.ca.jalvabex.customer.app.pickupv2.usecase.PickUpRecommendRestaurantsListUseCase;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PickUpApi {

    String RECOMMEND_RESTAURANTS_LIST = "/api/search/restaurants/v3/recommend";

    @POST(RECOMMEND_RESTAURANTS_LIST)
    Observable<BaseResponse2<PickUpRestaurantsListBean, ExtraData>> queryRecommendRestaurantsList(@Body PickUpRecommendRestaurantsListUseCase.Request request);

    /**
     * Same path, but the trace id is also sent as the rTraceId query parameter. The use case calls
     * this overload only when the id is non-empty.
     */
    @POST(RECOMMEND_RESTAURANTS_LIST)
    Observable<BaseResponse2<PickUpRestaurantsListBean, ExtraData>> queryRecommendRestaurantsList(@Body PickUpRecommendRestaurantsListUseCase.Request request, @Query("rTraceId") String rTraceId);

}
