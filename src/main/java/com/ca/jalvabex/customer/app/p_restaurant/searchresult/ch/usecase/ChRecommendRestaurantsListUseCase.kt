/*
 * Fetches the recommended restaurant list and reshapes it into the search result bean, so the
 * search screen can use recommendations in the same form as search results. getObserver hands the
 * request to a private method, which calls RecommendRestaurantsListApiService and maps each
 * response with flatMap.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.common.model.convertSearchResultUIModule
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model.ChRestaurantsSearchInformationBean
import com.ca.jalvabex.customer.app.pickupv2.usecase.PickUpRecommendRestaurantsListUseCase

import io.reactivex.Observable

/**
 * 请求推荐接口，并将返回转换为搜索结果格式
 * */
class ChRecommendRestaurantsListUseCase(lifecycleOwner: LifecycleOwner) :
    LoadingNetUseCase<PickUpRecommendRestaurantsListUseCase.Request, ChRestaurantsSearchInformationBean, ExtraData>(
        lifecycleOwner
    ) {

    override fun getObserver(request: PickUpRecommendRestaurantsListUseCase.Request): Observable<BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>> {
        return queryRecommendRestaurantsListObserver(request)
    }

    /**
     * Only code, message, sessionId, hasNext and the converted list are carried over;
     * needRecommend and spellCheckVo are not passed, so they keep the bean constructor's defaults.
     */
    private fun queryRecommendRestaurantsListObserver(request: PickUpRecommendRestaurantsListUseCase.Request): Observable<BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>> {
        return FTRetrofitClientV3.getService(RecommendRestaurantsListApiService::class.java)
            .queryRecommendRestaurantsList(request)
            .flatMap {
                val result = BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>()
                result.code = it.code
                result.message = it.message
                // Rows are converted with subPageType "1", while the search-result use cases in
                // this package pass "0"; a null data gives null sessionId and hasNext and passes a
                // null list into the conversion.
                result.data = ChRestaurantsSearchInformationBean(
                    sessionId = it.data?.sessionId,
                    hasNext = it.data?.hasNext,
                    uiList = it.data?.restaurantList.convertSearchResultUIModule(subPageType = "1")
                )
                Observable.just(result)
            }
    }
}
