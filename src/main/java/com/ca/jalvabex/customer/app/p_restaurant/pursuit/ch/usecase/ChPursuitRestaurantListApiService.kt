/*
 * Declares the Retrofit endpoint for the recommended-restaurant landing list: the request object
 * is sent as the POST body, and the reply comes back as an RxJava Observable of a BaseResponse2
 * with the restaurant bean and ExtraData.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.model.ChPursuitRestaurantBean
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.usecase.PursuitRecommendLandingRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface ChPursuitRestaurantListApiService {

    @POST("/api/search/order/recommend/land/v2")
    fun requestRestaurantList(@Body request: PursuitRecommendLandingRequest): Observable<BaseResponse2<ChPursuitRestaurantBean, ExtraData>>

}
