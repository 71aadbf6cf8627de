/*
 * Loads one page of dine-in search results and, when the server asks for it, appends a page of
 * recommendations beneath them. getObserver first gets the search page, either rebuilt from the
 * request's cacheData or fetched from the search endpoint, and turns any error into an
 * unknown-error response. If that page succeeds and showRecommendList is true, the request's
 * sessionId is replaced with the returned one and the recommend endpoint is called. mergeResponse
 * then adds a divider and the recommended items to the search uiList and takes sessionId and
 * hasNext from the recommend reply. The caller's request object is changed along the way.
 */
package com.ca.jalvabex.domain.restaurant.search

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInResultViewType
import com.ca.jalvabex.customer.app.restaurantssearch.model.MultipleDineInListData
import com.ca.jalvabex.customer.app.restaurantssearch.model.NewDineInSearchData
import com.ca.jalvabex.datasource.restaurant.search.RestaurantSearchApiService
import io.reactivex.Observable

/**
 * 堂食搜索结果数据获取
 */
class NewDineInSearchResultListUseCase(owner: LifecycleOwner) : LoadingNetUseCase<NewDineInListRequest, NewDineInSearchData, ExtraData>(owner) {


    override fun getObserver(request: NewDineInListRequest): Observable<BaseResponse2<NewDineInSearchData, ExtraData>> {
        return request.run {
            // Because of onErrorReturn the stream does not fail on an error; the replacement has
            // only a code and null data, so the branch below passes it through untouched.
            getSearchDineInListObservable(this).onErrorReturn {
                val baseResponse = BaseResponse2<NewDineInSearchData, ExtraData>()
                baseResponse.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                baseResponse
            }.flatMap { searchResultResponse ->
                if (searchResultResponse.isSuccess && searchResultResponse.data != null && searchResultResponse.data!!.showRecommendList == true) {
                    // The recommend call must use the session that the search just returned, so
                    // the request's sessionId is overwritten before the parameter map is built,
                    // and the new value stays on the caller's request.
                    request.sessionId = searchResultResponse.data!!.sessionId
                    // An error from the recommend call becomes an unknown-error response, so the
                    // search results stay and paging stops.
                    getRecommendSearchDineInListObservable(request).onErrorReturn {
                        val baseResponse = BaseResponse2<NewDineInSearchData, ExtraData>()
                        baseResponse.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                        baseResponse
                    }.map { recommendResponse ->
                        mergeResponse(recommendResponse, searchResultResponse)
                        searchResultResponse
                    }
                } else {
                    // Failed pages, pages without data, and pages whose showRecommendList is false
                    // or null are emitted unchanged.
                    Observable.just(searchResultResponse)
                }
            }
        }
    }


    private fun getRecommendSearchDineInListObservable(
        requestParam: NewDineInListRequest
    ): Observable<BaseResponse2<NewDineInSearchData, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            RestaurantSearchApiService::class.java
        ).requestSearchRecommendNewDineInList(
            mutableMapOf(
                "searchKeyword" to requestParam.searchKeyword,
                "sessionId" to requestParam.sessionId,
                "source" to requestParam.source,
                "page" to requestParam.page,
                "tabType" to requestParam.tabType,
                "businessCategoryList" to requestParam.businessCategoryList
            )
        ).map { response: BaseResponse2<NewDineInSearchData, *> ->
            val baseResponse = BaseResponse2<NewDineInSearchData, ExtraData>()
            // Same rebuild as the recommend use case: code and message are copied, and data is
            // always non-null, with uiList taken from the reply or left empty.
            baseResponse.code = response.code
            baseResponse.message = response.message
            val newInfo = NewDineInSearchData(
                response.data?.hasNext, response.data?.showRecommendList,
                response.data?.poiInfoList, response.data?.sessionId
            )
            //数据预处理
            val responseUIList = response.data?.convertPoListToUIList() ?: ArrayList()
            newInfo.uiList = responseUIList
            baseResponse.data = newInfo
            baseResponse
        }
    }

    /**
     * 合并两份数据
     */
    private fun mergeResponse(
        recommendResponse: BaseResponse2<NewDineInSearchData, ExtraData>,
        searchResponse: BaseResponse2<NewDineInSearchData, ExtraData>
    ) {
        // Recommendations count only when the call succeeded and produced at least one UI item; an
        // empty recommend list falls to the else branch.
        if (recommendResponse.isSuccess && recommendResponse.data != null && recommendResponse.data!!.uiList.isNotEmpty()) {
            // The data!! holds because getObserver calls this only after checking that the search
            // data is non-null.
            with(searchResponse.data!!){
                with(this.uiList) {

                    // With no search hits an EMPTY_VIEW goes first. Example: 0 search items and 3
                    // recommend items give EMPTY_VIEW, divider, then the 3 items, 5 in all.
                    if (isEmpty()) {
                        add(MultipleDineInListData(DineInResultViewType.EMPTY_VIEW))
                    }
                    add(MultipleDineInListData(DineInResultViewType.RECOMMEND_DIVIDER_VIEW))
                    addAll(recommendResponse.data!!.uiList)
                    //同步页面标记
                    searchResponse.data!!.apply {
                        // From here the page's sessionId and hasNext come from the recommend
                        // reply, replacing the values of the search page.
                        sessionId = recommendResponse.data!!.sessionId
                        hasNext = recommendResponse.data!!.hasNext
                    }
                }
            }

        } else {
            // When recommendations failed or came back empty, hasNext is forced to false, which
            // ends paging even if the search page reported more.
            searchResponse.data!!.hasNext = false
        }
    }


    private fun getSearchDineInListObservable(
        requestParam: NewDineInListRequest
    ): Observable<BaseResponse2<NewDineInSearchData, ExtraData>> {
        // A cached NewDineInSearchData skips the network and is reported as success; the is check
        // already implies non-null.
        if (requestParam.cacheData != null && requestParam.cacheData is NewDineInSearchData) {
            val data = requestParam.cacheData as NewDineInSearchData
            val baseResponse = BaseResponse2<NewDineInSearchData, ExtraData>()
            baseResponse.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            // A new object is built from the cached fields, and its uiList is regenerated by
            // convertPoListToUIList instead of taken from the cache.
            val newInfo = NewDineInSearchData(
                data.hasNext, data.showRecommendList,
                data.poiInfoList, data.sessionId
            )
            //数据预处理
            val responseUIList = data.convertPoListToUIList()
            newInfo.uiList = responseUIList
            baseResponse.data = newInfo
            return Observable.just(baseResponse)
        }
        // Without a cache, the search endpoint gets the same six-field map as the recommend call.
        return FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            RestaurantSearchApiService::class.java
        ).requestSearchNewDineInList(
            mutableMapOf(
                "searchKeyword" to requestParam.searchKeyword,
                "sessionId" to requestParam.sessionId,
                "source" to requestParam.source,
                "page" to requestParam.page,
                "tabType" to requestParam.tabType,
                "businessCategoryList" to requestParam.businessCategoryList
            )
        ).map { response: BaseResponse2<NewDineInSearchData, *> ->
            val baseResponse = BaseResponse2<NewDineInSearchData, ExtraData>()
            baseResponse.code = response.code
            baseResponse.message = response.message
            val newInfo = NewDineInSearchData(
                response.data?.hasNext, response.data?.showRecommendList,
                response.data?.poiInfoList, response.data?.sessionId
            )
            //数据预处理
            val responseUIList = response.data?.convertPoListToUIList() ?: ArrayList()
            newInfo.uiList = responseUIList
            baseResponse.data = newInfo
            baseResponse
        }
    }


}
