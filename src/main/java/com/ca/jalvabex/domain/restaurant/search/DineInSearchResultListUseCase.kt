/*
 * Runs the dine-in search and, when the search succeeds and its data asks for it, appends the
 * recommendation list after it in one response. The search call is first turned into display data.
 * flatMap then decides whether to chain DineInRecommendListUseCase, after writing the search
 * result's sessionId into the shared request. Failures of either call become ERROR_UNKNOWN
 * responses rather than stream errors, so the search response is still emitted.
 */
package com.ca.jalvabex.domain.restaurant.search

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInResultViewType
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInSearchInfoData
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInSearchRequest
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInSearchResultData
import com.ca.jalvabex.customer.app.restaurantssearch.model.MultipleDineInListData
import com.ca.jalvabex.customer.app.restaurantssearch.model.convertToDineInSearchInfoData
import com.ca.jalvabex.datasource.restaurant.search.RestaurantSearchApiService

import io.reactivex.Observable

class DineInSearchResultListUseCase(lifeOwner: LifecycleOwner) :
    LoadingNetUseCase<DineInSearchRequest, DineInSearchInfoData, ExtraData>(lifeOwner) {

    /**
     * Uses the same lifecycle owner; only its public conversion method is called, never its own
     * getObserver.
     */
    private val recommendUseCase = DineInRecommendListUseCase(lifeOwner)

    override fun getObserver(request: DineInSearchRequest): Observable<BaseResponse2<DineInSearchInfoData, ExtraData>> {
        return getAllDineInListObservable(request)
    }

    private fun getAllDineInListObservable(request: DineInSearchRequest): Observable<BaseResponse2<DineInSearchInfoData, ExtraData>> {
        return getSearchDineInInformationListObservable(request)
            .flatMap { searchResponse ->
                searchResponse.data?.let {
                    // When data is null, the call failed, or no recommendation is needed, let
                    // yields nothing to return and execution falls through to emit the search
                    // response unchanged.
                    if (searchResponse.isSuccess && it.isNeedRecommend()) {
                        // Mutates the caller's request object, so the recommendation call is sent
                        // with the search result's session id.
                        request.sessionId = it.sessionId
                        return@flatMap recommendUseCase.getRecommendDineInInformationObservable(request)
                            .onErrorReturn {
                                BaseResponse2<DineInSearchInfoData, ExtraData>().apply {
                                    code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                                }
                            }
                            .map { recommendResponse ->
                                mergeResponse(recommendResponse, searchResponse)
                                // mergeResponse edits searchResponse in place, so that same object
                                // is emitted whatever the recommendation returned.
                                searchResponse
                            }
                    }
                }
                Observable.just(searchResponse)
            }
    }

    private fun mergeResponse(
        recommendResponse: BaseResponse2<DineInSearchInfoData, ExtraData>,
        searchResponse: BaseResponse2<DineInSearchInfoData, ExtraData>
    ) {
        val recommendData = recommendResponse.data
        if (recommendResponse.isSuccess && null != recommendData
            && recommendData.listData.isNotEmpty()
        ) {
            // Non-null here because mergeResponse is only reached from the branch that already
            // checked searchResponse.data.
            val searchData = searchResponse.data!!
            val searchList = searchData.listData
            // With no search hits an empty-state row goes first: 0 hits and 3 recommendations give
            // empty, divider and 3 items, 5 rows, while 2 hits give 2, divider and 3, 6 rows.
            if (searchList.isEmpty()) {
                searchList.add(
                    MultipleDineInListData(
                        viewType = DineInResultViewType.EMPTY_VIEW
                    )
                )
            }
            searchList.add(
                MultipleDineInListData(
                    viewType = DineInResultViewType.RECOMMEND_DIVIDER_VIEW
                )
            )
            searchList.addAll(recommendData.listData)

            // Paging state now follows the recommendation list, since it forms the tail of the
            // combined list.
            searchData.sessionId = recommendData.sessionId
            searchData.hasNext = recommendData.hasNext
        } else {
            // A failed or empty recommendation result ends paging for the combined list.
            searchResponse.data!!.hasNext = false
        }
    }

    private fun getSearchDineInInformationListObservable(request: DineInSearchRequest): Observable<BaseResponse2<DineInSearchInfoData, ExtraData>> {
        // A failure becomes a response with ERROR_UNKNOWN and no data, so flatMap treats it as
        // unsuccessful and emits it instead of failing the stream.
        return getSearchDineInListObservable(request).onErrorReturn {
            BaseResponse2<DineInSearchResultData, ExtraData>().apply {
                code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
            }
        }.map { searchResponse ->
            val response = BaseResponse2<DineInSearchInfoData, ExtraData>()
            response.code = searchResponse.code
            searchResponse.data?.let {
                response.data = it.convertToDineInSearchInfoData("1")
            }
            response
        }
    }

    private fun getSearchDineInListObservable(request: DineInSearchRequest): Observable<BaseResponse2<DineInSearchResultData, ExtraData>> {
        val service = FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            RestaurantSearchApiService::class.java
        )
        // Same trace id rule as the recommendation request: null or empty uses the overload
        // without it.
        return if (request.rTraceId.isNullOrEmpty()) {
            service.requestSearchDineInList(request)
        } else {
            service.requestSearchDineInList(request, request.rTraceId)
        }
    }

}
