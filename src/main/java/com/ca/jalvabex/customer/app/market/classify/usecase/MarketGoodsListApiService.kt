/*
 * Declares the Retrofit POST endpoint for the goods list. It sends a MarketGoodsListRequest as the
 * body and rTraceId as a query parameter, and returns an RxJava Observable of BaseResponse2
 * holding a MarketGoodsListBean.
 */
package com.ca.jalvabex.customer.app.market.classify.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.market.classify.module.MarketGoodsListBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface MarketGoodsListApiService {


    @POST("/api/search/goods/v3/list")
    fun queryMarketGoodsList(
        @Body request: MarketGoodsListUseCase.MarketGoodsListRequest, @Query("rTraceId") rTraceId:String?
    ): Observable<BaseResponse2<MarketGoodsListBean, ExtraData>>
}
