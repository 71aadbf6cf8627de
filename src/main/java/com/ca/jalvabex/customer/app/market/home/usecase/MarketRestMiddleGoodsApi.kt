/*
 * Declares a Retrofit endpoint that posts a market request body to the block chunk search path,
 * sends rTraceId as a query parameter, and emits one wrapped list of middle goods beans.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.market.home.model.MarketRestMiddleGoodsBean
import com.ca.jalvabex.customer.app.market.request.MarketBaseRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 餐厅详情 -- 中间商品布局
 */
interface MarketRestMiddleGoodsApi {
  @POST("/api/search/block/chunk")
  fun getMarketMiddleGoods(
    @Body marketBaseRequest: MarketBaseRequest?,
    @Query("rTraceId") rTraceId: String?
  ): Observable<BaseResponse2<List<MarketRestMiddleGoodsBean>, ExtraData>>
}
