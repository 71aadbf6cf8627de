/*
 * Retrofit declaration of the POST call for the market category block, whose data is a list of
 * category items; the request goes as the body and its trace id as a query parameter.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.market.request.MarketBaseRequest
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface MarketRestCategoryListApi {
    
    @POST("/api/search/block/category")
    fun getMarketCategoryList(
        @Body request: MarketBaseRequest?,
        @Query("rTraceId") rTraceId: String?
    ): Observable<BaseResponse2<List<MarketRestCategoryItem>, ExtraData>>
}
