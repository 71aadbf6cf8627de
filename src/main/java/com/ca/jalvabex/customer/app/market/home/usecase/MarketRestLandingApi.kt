/*
 * Retrofit declaration of the POST call for the market landing block; the request goes as the body
 * and its trace id as a query parameter, left out when null.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.market.home.model.MarketRestLandingBean
import com.ca.jalvabex.customer.app.market.request.MarketLandingRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface MarketRestLandingApi {

    @POST("/api/search/block/loading")
    fun getMarketRestLanding(
        @Body request: MarketLandingRequest?,
        @Query("rTraceId") rTraceId: String?
    ): Observable<BaseResponse2<MarketRestLandingBean, ExtraData>>

}
