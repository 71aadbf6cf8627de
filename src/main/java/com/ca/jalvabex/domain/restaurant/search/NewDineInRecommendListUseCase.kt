/*
 * Fetches the dine-in recommendation list for a search. getObserver hands the request to a private
 * builder, which sends six request fields as one parameter map to the recommend endpoint of
 * RestaurantSearchApiService. Each reply is rebuilt as a BaseResponse2 typed with ExtraData that
 * carries the server's code and message, plus a new NewDineInSearchData whose uiList is filled
 * from the reply.
 */
package com.ca.jalvabex.domain.restaurant.search

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantssearch.model.NewDineInSearchData
import com.ca.jalvabex.datasource.restaurant.search.RestaurantSearchApiService
import io.reactivex.Observable

/**
 * 堂食推荐列表获取
 */
class NewDineInRecommendListUseCase(owner: LifecycleOwner) : LoadingNetUseCase<NewDineInListRequest, NewDineInSearchData, ExtraData>(owner) {

    override fun getObserver(request: NewDineInListRequest): Observable<BaseResponse2<NewDineInSearchData, ExtraData>> {
        return request.run {
            getRecommendSearchDineInListObservable(this)
        }
    }


    private fun getRecommendSearchDineInListObservable(requestParam: NewDineInListRequest): Observable<BaseResponse2<NewDineInSearchData, ExtraData>> {
        // A service instance is created on every call, and all six keys are always put in the map,
        // even when a value is null.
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
        )
            .flatMap { response: BaseResponse2<NewDineInSearchData, *> ->
                val baseResponse = BaseResponse2<NewDineInSearchData, ExtraData>()
                // Only code and message are copied from the reply, and its extra payload is not
                // carried over.
                baseResponse.code = response.code
                baseResponse.message = response.message
                // When the reply has no data every field here is null, yet data is still set to
                // this object, so callers get non-null data with an empty uiList.
                val newInfo = NewDineInSearchData(
                    response.data?.hasNext, response.data?.showRecommendList,
                    response.data?.poiInfoList, response.data?.sessionId
                )
                //数据预处理
                val responseUIList = response.data?.convertPoListToUIList() ?: ArrayList()
                newInfo.uiList = responseUIList
                baseResponse.data = newInfo
                // flatMap with just emits exactly one rebuilt response per reply.
                Observable.just(baseResponse)
            }
    }

}
