/*
 * Loads local-life search results, either from cached data on the request or from the search API.
 * When the result asks for it, a second request fetches recommendations and appends them to the
 * same list. getObserver runs the steps in order: the search first, then the recommend call, but
 * only if the search succeeded with data and showRecommendList is true. That call uses the session
 * id the search returned, and mergeResponse then changes the search response in place. Errors from
 * either call become responses carrying ERROR_UNKNOWN instead of ending the stream.
 */
package com.ca.jalvabex.domain.restaurant.search

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantssearch.model.LocalLifeSearchRequest
import com.ca.jalvabex.customer.app.restaurantssearch.model.ResultLocalLifeSearchUIType
import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchResultAdvertisementData
import com.ca.jalvabex.datasource.restaurant.search.RestaurantSearchApiService
import com.jalvabex.ca.dapter.multi.MultiTypeItemData
import io.reactivex.Observable

/**
 * 生活服务 - 搜索结果列表
 */
class ResultLocalLifeSearchListUseCase(owner: LifecycleOwner) : LoadingNetUseCase<LocalLifeSearchRequest,
        SearchResultAdvertisementUIModuleBean,
        ExtraData>(owner) {
    override fun getObserver(request: LocalLifeSearchRequest): Observable<BaseResponse2<SearchResultAdvertisementUIModuleBean,
            ExtraData>> {
        return getSearchLocalLifeListObservable(request)
            .onErrorReturn {
                val response: BaseResponse2<SearchResultAdvertisementUIModuleBean, ExtraData> =
                    BaseResponse2()
                response.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                response
            }.flatMap { searchResultResponse ->
                val data: SearchResultAdvertisementUIModuleBean? = searchResultResponse.data
                if (searchResultResponse.isSuccess && data != null) {
                    if (data.showRecommendList == true) {
                        // Writes the search's session id back into the shared request, so the
                        // recommend call continues the same session; this changes the caller's
                        // request object.
                        request.sessionId = data.sessionId
                        return@flatMap getRecommendLocalLifeListObservable(request)
                            .onErrorReturn {
                                val response: BaseResponse2<SearchResultAdvertisementUIModuleBean, ExtraData> =
                                    BaseResponse2()
                                response.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                                response
                            }
                            .map {
                                // mergeResponse changes searchResultResponse in place and returns
                                // nothing, so the search response itself is emitted.
                                mergeResponse(it, searchResultResponse, request.isFirstPage)
                                searchResultResponse
                            }
                    }
                }
                // Reached when the search failed, returned no data, or did not ask for
                // recommendations.
                return@flatMap Observable.just(searchResultResponse)
            }
    }

    /**
     * 获取 搜索结果列表
     */
    private fun getSearchLocalLifeListObservable(request: LocalLifeSearchRequest): Observable<BaseResponse2<SearchResultAdvertisementUIModuleBean,
            ExtraData>> {
        val cacheData = request.cacheData
        // Cached data is used only when it is a SearchResultAdvertisementData; any other cache
        // type falls through to a network call.
        if (cacheData != null && cacheData is SearchResultAdvertisementData) { // 有缓存数据
            val response: BaseResponse2<SearchResultAdvertisementUIModuleBean, ExtraData> =
                BaseResponse2()
            // The cached path builds a response marked with the success code instead of calling
            // the network.
            response.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            val data: SearchResultAdvertisementData = cacheData
            response.data = SearchResultAdvertisementUIModuleBean(
                hasNext = data.hasNext,
                sessionId = data.sessionId,
                showRecommendList = data.showRecommendList,
                poiItemList = data.poiItemList,
                uiList = data.buildUiList()
            )
            return Observable.just(response)
        } else { // 网络获取数据
            return FTRetrofitClientV3.serviceAdapterFactory.create(
                FTRetrofitClientV3.retrofitClient,
                RestaurantSearchApiService::class.java
            )
                .requestSearchLocalLifeList(
                    mutableMapOf(
                        "searchKeyword" to request.searchKeyword,
                        "sessionId" to request.sessionId,
                        "entranceSource" to request.entranceSource
                    )
                ).map {
                    // Copies code and message and converts the payload; a null payload gives an
                    // empty ArrayList, so later merging can still append to it.
                    val temp = BaseResponse2<SearchResultAdvertisementUIModuleBean, ExtraData>()
                    temp.code = it.code
                    temp.message = it.message
                    val data: SearchResultAdvertisementData? = it.data
                    temp.data = SearchResultAdvertisementUIModuleBean(
                        hasNext = data?.hasNext,
                        showRecommendList = data?.showRecommendList,
                        sessionId = data?.sessionId,
                        poiItemList = data?.poiItemList,
                        uiList = data?.buildUiList() ?: ArrayList()
                    )
                    temp
                }
        }
    }


    /**
     * 获取 推荐列表
     */
    private fun getRecommendLocalLifeListObservable(request: LocalLifeSearchRequest): Observable<BaseResponse2<SearchResultAdvertisementUIModuleBean,
            ExtraData>> {
        // Sends the same request shape as the search call, but to the recommend endpoint;
        // sessionId here is the one the search returned.
        return FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            RestaurantSearchApiService::class.java
        )
            .requestRecommendLocalLifeList(
                mutableMapOf(
                    "searchKeyword" to request.searchKeyword,
                    "sessionId" to request.sessionId,
                    "entranceSource" to request.entranceSource
                )
            ).map {
                val temp = BaseResponse2<SearchResultAdvertisementUIModuleBean, ExtraData>()
                temp.code = it.code
                temp.message = it.message
                val data: SearchResultAdvertisementData? = it.data
                temp.data = SearchResultAdvertisementUIModuleBean(
                    hasNext = data?.hasNext,
                    showRecommendList = data?.showRecommendList,
                    sessionId = data?.sessionId,
                    poiItemList = data?.poiItemList,
                    uiList = data?.buildUiList() ?: ArrayList()
                )
                temp
            }
    }

    /**
     * 将 推荐结果 合并到 搜索结果中
     */
    private fun mergeResponse(
        recommendResponse: BaseResponse2<SearchResultAdvertisementUIModuleBean, ExtraData>,
        searchResponse: BaseResponse2<SearchResultAdvertisementUIModuleBean, ExtraData>,
        isFirstPage: Boolean
    ) {
        val recommendData = recommendResponse.data
        // Recommendations are merged only when the call succeeded and produced at least one item;
        // otherwise paging stops.
        if (recommendResponse.isSuccess && recommendData != null && recommendData.uiList.isNotEmpty()) {
            searchResponse.data!!.uiList.run {
                // The cast relies on uiList being a mutable list, which buildUiList and the
                // ArrayList fallbacks in this file supply.
                this as MutableList
                val listCount = searchResponse.data!!.poiItemList?.size ?: 0

                // On the first page with fewer than ten search results (for example 3), a divider
                // comes before the recommendations; with 10 or more results, or on later pages, a
                // title card is used.
                val isShowRecommendTitle = isFirstPage && listCount < 10
                val recommendTitleType = if (isShowRecommendTitle)
                    ResultLocalLifeSearchUIType.RECOMMEND_DIVIDER.type
                else
                    ResultLocalLifeSearchUIType.RECOMMEND_TITLE_CARD.type
                add(MultiTypeItemData(recommendTitleType, null))
                addAll(recommendData.uiList)

                // From here on, paging follows the recommend list: its session id and hasNext
                // replace the search's values.
                searchResponse.data!!.sessionId = recommendData.sessionId
                searchResponse.data!!.hasNext = recommendData.hasNext
            }
        } else {
            // Without usable recommendations, this result has no further page.
            searchResponse.data!!.hasNext = false
        }
    }

}
