/*
 * Sends a restaurant search request through ChRestaurantsSearchResultListApiService and turns the
 * raw list bean into a ChRestaurantsSearchInformationBean with UI rows. getObserver only delegates
 * to queryInformationListObserver, which is public, so other code can build the same stream
 * directly.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.common.model.convertSearchResultUIModule
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model.ChRestaurantsSearchInformationBean
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable

/**
 * 请求搜索结果接口，并将返回转换为ChRestaurantsSearchInformationBean
 * */
class ChRestaurantsSearchResultListUseCase(owner: LifecycleOwner) :
    LoadingNetUseCase<RestaurantListRequestEntity, ChRestaurantsSearchInformationBean, ExtraData>(owner) {

    override fun getObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>> {
        return queryInformationListObserver(request)
    }

    /** 请求搜索结果并转换格式 */
    fun queryInformationListObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>> {
        return FTRetrofitClientV3.getService(ChRestaurantsSearchResultListApiService::class.java)
            .queryFlowList(request, request.rTraceId)
            .flatMap {
                // A new response is built because the data type changes; code and message are
                // copied unchanged, and errors from the call are not caught here but reach the
                // subscriber.
                val result = BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>()
                result.code = it.code
                result.message = it.message
                // Unlike the recommend use case, needRecommend and spellCheckVo are kept, and rows
                // use subPageType "0".
                result.data = ChRestaurantsSearchInformationBean(
                    sessionId = it.data?.sessionId,
                    hasNext = it.data?.hasNext,
                    needRecommend = it.data?.needRecommend,
                    spellCheckVo = it.data?.spellCheckVo,
                    uiList = it.data?.restaurantList.convertSearchResultUIModule(subPageType = "0")
                )
                Observable.just(result)
            }
    }

}
