/*
 * Fetches the dine-in recommendation list and converts the raw result into the display model
 * shared with the dine-in search use case. getObserver delegates to a public method so that
 * DineInSearchResultListUseCase can reuse the same converted stream. That method relies on a
 * private call that builds the Retrofit service and picks the API overload by trace id. Errors are
 * not caught here, so they reach whoever subscribes.
 */
package com.ca.jalvabex.domain.restaurant.search

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInSearchInfoData
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInSearchRequest
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInSearchResultData
import com.ca.jalvabex.customer.app.restaurantssearch.model.convertToDineInSearchInfoData
import com.ca.jalvabex.datasource.restaurant.search.RestaurantSearchApiService

import io.reactivex.Observable

class DineInRecommendListUseCase(lifeOwner: LifecycleOwner) :
    LoadingNetUseCase<DineInSearchRequest, DineInSearchInfoData, ExtraData>(lifeOwner) {

    override fun getObserver(request: DineInSearchRequest): Observable<BaseResponse2<DineInSearchInfoData, ExtraData>> {
        return getRecommendDineInInformationObservable(request)
    }

    fun getRecommendDineInInformationObservable(request: DineInSearchRequest): Observable<BaseResponse2<DineInSearchInfoData, ExtraData>> {
        return getRecommendDineListObservable(request)
            .map{ recommendResponse ->
                val response = BaseResponse2<DineInSearchInfoData, ExtraData>()
                // Only the status code and the converted data are carried over; a null payload
                // leaves data unset on the new response.
                response.code = recommendResponse.code
                recommendResponse.data?.let {
                    // Converted with "2", whereas DineInSearchResultListUseCase converts its
                    // search results with "1".
                    response.data = it.convertToDineInSearchInfoData("2")
                }
                response
            }
    }

    private fun getRecommendDineListObservable(request: DineInSearchRequest): Observable<BaseResponse2<DineInSearchResultData, ExtraData>> {
        val service = FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            RestaurantSearchApiService::class.java
        )
        // A null or empty rTraceId selects the overload without it, so an empty string is never
        // sent as the trace id.
        return if (request.rTraceId.isNullOrEmpty()) {
            service.requestRecommendDineInList(request)
        } else {
            service.requestRecommendDineInList(request, request.rTraceId)
        }
    }
}
