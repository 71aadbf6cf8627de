/*
 * Declares one Retrofit POST endpoint that sends a map as the request body and returns delivery
 * options as an RxJava Observable.
 */
package com.ca.jalvabex.datasource.search

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

private const val URL_GET_RECEIVING_WAY = "/api/search/addresses/v2/getReceivingWay"

interface SearchApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not from the base
     * URL's path.
     */
    @POST(URL_GET_RECEIVING_WAY)
    fun getReceivingWay(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<OrderDeliveryOptionModel, ExtraData>>

}
