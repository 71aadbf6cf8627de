/*
 * Retrofit contract for the landing-page restaurant list, answered as an RxJava Observable
 * wrapping one MiniRestaurantListBean page plus ExtraData.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantListBean
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantLandingUseCase
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ChLandingPageRestaurantListApiService {
    /**
     * The body type comes from the en landing use case, so both flows send the same request shape
     * to this path.
     */
    @POST("/api/search/restaurant/block/land")
    fun requestRestaurantList(@Body request: RestaurantLandingUseCase.Request): Observable<BaseResponse2<MiniRestaurantListBean, ExtraData>>
}
