/*
 * Implements the search repository by packing its four arguments into a map body and passing it to
 * a Retrofit service. That service is built on first use from the shared V3 client and adapter
 * factory.
 */
package com.ca.jalvabex.datasource.search.repositorys

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.search.SearchApiService
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel
import io.reactivex.Observable

class SearchApiRepository : ISearchApiRepository {
    /**
     * The lazy delegate builds the service only on first access. The cast means a factory result
     * of another type fails with ClassCastException at that first call.
     */
    private val apiService: SearchApiService by lazy {
        FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            SearchApiService::class.java
        ) as SearchApiService
    }

    override fun getReceivingWay(
        latitude: Double,
        longitude: Double,
        buildingType: Int?,
        receivingWay: String?
    ): Observable<BaseResponse2<OrderDeliveryOptionModel, ExtraData>> {
        // A null buildingType or receivingWay stays in the map as a null entry; the converter
        // decides whether it is sent.
        return apiService.getReceivingWay(mutableMapOf("latitude" to latitude,
                                                       "longitude" to longitude,
                                                       "buildingType" to buildingType,
                                                       "receivingWay" to receivingWay))
    }

}
