package com.ca.jalvabex.customer.app.market.home.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.market.home.model.MarketRestHomeHorizontalBean
import com.ca.jalvabex.customer.app.market.request.MarketHorizontalGoodsRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface for the horizontally scrolling goods block.
 */
interface MarketRestHorizontalGoodsListApi {

    @POST("/api/search/block/sideslip")
    fun getMarketHorizontalGoodsList(
        @Body request: MarketHorizontalGoodsRequest?,
        @Query("rTraceId") rTraceId: String?
    ): Observable<BaseResponse2<MarketRestHomeHorizontalBean, ExtraData>>

}
