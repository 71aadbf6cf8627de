/*
 * Declares the Retrofit POST call that sends a PursuitRecommendRequest as the request body and
 * returns a PursuitRestWidgetBean with ExtraData.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitRestWidgetBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface PursuitRecommendApi {
    @POST("/api/search/order/recommend")
    fun recommend(@Body request: PursuitRecommendRequest?): Observable<BaseResponse2<PursuitRestWidgetBean, ExtraData>>
}
