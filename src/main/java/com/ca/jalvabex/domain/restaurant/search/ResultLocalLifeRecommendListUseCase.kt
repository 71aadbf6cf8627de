/*
 * Loads the local-life recommendation list for a search keyword and session through the restaurant
 * search API. It converts the raw advertisement data into the UI module bean that the loading use
 * case base class delivers. The request sends keyword, session id and entrance source as a map.
 * Each reply is rebuilt with the same code and message, but with adapter items built by
 * buildUiList.
 */
package com.ca.jalvabex.domain.restaurant.search

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantssearch.model.LocalLifeSearchRequest
import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchResultAdvertisementData
import com.ca.jalvabex.datasource.restaurant.search.RestaurantSearchApiService
import io.reactivex.Observable

/**
 * 生活服务 - 搜索结果推荐列表
 */
class ResultLocalLifeRecommendListUseCase(owner: LifecycleOwner) : LoadingNetUseCase<LocalLifeSearchRequest,
        SearchResultAdvertisementUIModuleBean,
        ExtraData>(owner) {

    override fun getObserver(request: LocalLifeSearchRequest): Observable<BaseResponse2<SearchResultAdvertisementUIModuleBean,
            ExtraData>> {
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
            ).flatMap {
                val temp = BaseResponse2<SearchResultAdvertisementUIModuleBean, ExtraData>()
                temp.code = it.code
                temp.message = it.message
                val data: SearchResultAdvertisementData? = it.data
                // A null payload still yields a bean with every field null and an empty uiList, so
                // callers can read uiList without a null check.
                temp.data = SearchResultAdvertisementUIModuleBean(
                    hasNext = data?.hasNext,
                    showRecommendList = data?.showRecommendList,
                    sessionId = data?.sessionId,
                    poiItemList = data?.poiItemList,
                    uiList = data?.buildUiList() ?: ArrayList()
                )
                // Emits exactly one converted response for each server response.
                return@flatMap Observable.just(temp)
            }
    }
}
