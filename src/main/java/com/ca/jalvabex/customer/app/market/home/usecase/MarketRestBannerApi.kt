/*
 * Retrofit declaration of the POST call that fetches market banner data, with the request as the
 * body and its trace id as a query parameter that is left out of the URL when null.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.market.request.MarketBaseRequest
import com.ca.jalvabex.model.restaurant.market.MarketRestBannerModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface MarketRestBannerApi {

    @POST("/api/search/block/banner")
    fun getMarketBannerInfo(
        @Body request: MarketBaseRequest?,
        @Query("rTraceId") rTraceId: String?
    ): Observable<BaseResponse2<MarketRestBannerModel, ExtraData>>
}
