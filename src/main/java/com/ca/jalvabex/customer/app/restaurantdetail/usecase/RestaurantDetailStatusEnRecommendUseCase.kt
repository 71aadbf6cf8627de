/*
 * Loads restaurant recommendations and reshapes them into a multi-type list for display. The raw
 * response is mapped field by field: code and message are copied, and the restaurant items become
 * a header row followed by one row per restaurant. An empty or missing item list yields null data
 * rather than an empty list.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCaseKtx
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.api.RestaurantDetailApiService
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantDetailStatusEnRecommendBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.RestaurantStatusRecommendRequest
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

import io.reactivex.Observable

class RestaurantDetailStatusEnRecommendUseCase(owner: LifecycleOwner) : NetUseCaseKtx<RestaurantStatusRecommendRequest, List<MultiTypeItemData<Any>>, ExtraData>(owner) {
    override fun createObserver(request: RestaurantStatusRecommendRequest):
            Observable<BaseResponse2<List<MultiTypeItemData<Any>>, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, RestaurantDetailApiService::class.java)
            .queryRestaurantStatusRecommend(request.toParamsMap()).map {
                val result = BaseResponse2<List<MultiTypeItemData<Any>>, ExtraData>()
                result.code = it.code
                result.message = it.message
                // The data is cast to the nullable bean, so a null payload gives null
                // restaurantItems and then null result data.
                val response = (it.data as RestaurantDetailStatusEnRecommendBean?)
                result.data = convertToMultiTypeItemDataList(response?.restaurantItems)
                result
            }
    }

    /**
     * Returns null for a null or empty source; for example, 3 restaurants give 4 rows: one type-0
     * header with null content, then three type-1 rows.
     */
    private fun convertToMultiTypeItemDataList(source: List<RestaurantListItemBean>?): List<MultiTypeItemData<Any>>? {
        if (source.isNullOrEmpty()) {
            return null
        }
        // A header row (type 0) followed by one row (type 1) per restaurant
        val result = mutableListOf<MultiTypeItemData<Any>>()
        // The header is built as MultiTypeItemData<Any?> so it can hold null, then cast to the
        // list's element type.
        @Suppress("UNCHECKED_CAST")
        result.add(MultiTypeItemData<Any?>(0, null) as MultiTypeItemData<Any>)
        source.forEach {
            result.add(MultiTypeItemData(1, it))
        }
        return result
    }
}
