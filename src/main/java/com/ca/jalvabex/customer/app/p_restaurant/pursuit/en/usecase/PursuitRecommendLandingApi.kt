/*
 * Retrofit contract for the recommendation landing endpoint: it POSTs the request as the body and
 * returns an Rx Observable of BaseResponse2 holding a PursuitRestLandingBean plus ExtraData.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.model.PursuitRestLandingBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface PursuitRecommendLandingApi {

    @POST("/api/search/order/recommend/land")
    fun recommend(@Body recommendLandingRequest: PursuitRecommendLandingRequest): Observable<BaseResponse2<PursuitRestLandingBean, ExtraData>>
}
