/*
 * Retrofit declaration of the POST call for the market home waterfall goods; it returns the raw
 * home goods bean, which MarketRestGoodsListUseCase reshapes, and sends the trace id as a query
 * parameter.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.market.home.model.MarketRestHomeGoodsBean
import com.ca.jalvabex.customer.app.market.request.MarketRestWaterfallGoodsRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface MarketRestGoodsListApi {

    @POST("/api/search/goods/marketHome")
    fun getMarketGoodsList(
        @Body request: MarketRestWaterfallGoodsRequest?,
        @Query("rTraceId") rTraceId: String?
    ): Observable<BaseResponse2<MarketRestHomeGoodsBean, ExtraData>>
}
