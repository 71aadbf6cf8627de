/*
 * Declares the Retrofit endpoint for the takeout restaurant search, which posts the request entity
 * as the body and returns an Observable of wrapped search-result list beans.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.common.model.ChSearchResultRestaurantListBean
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface ChRestaurantsSearchResultListApiService {
    /**
     * Retrofit leaves a null rTraceId out of the query string.
     */
    @POST("/api/search/restaurants/takeout/search/v1")
    fun queryFlowList(@Body requestEntity: RestaurantListRequestEntity, @Query("rTraceId") rTraceId: String? = null): Observable<BaseResponse2<ChSearchResultRestaurantListBean, ExtraData>>
}
