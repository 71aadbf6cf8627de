/*
 * Retrofit declaration of the POST call that loads every market category, sending the request as
 * the body and its trace id as a query parameter, which Retrofit leaves out of the URL when null.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.market.request.MarketBaseRequest
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoriesBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface MarketRestAllCategoryListApi {
    @POST("/api/search/goods/v4/categories")
    fun getMarketCategoryList(
        @Body request: MarketBaseRequest?,
        @Query("rTraceId") rTraceId: String?
    ): Observable<BaseResponse2<MarketRestCategoriesBean, ExtraData>>
}
