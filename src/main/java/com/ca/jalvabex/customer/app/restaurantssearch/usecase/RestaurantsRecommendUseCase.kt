/*
 * Loads search recommendation keywords by sending RestaurantsRecommendRequestData to
 * requestRestaurantsRecommend. The resulting observable is returned with no mapping. Only
 * getObserver is overridden, so running the request and delivering results follow NetUseCase's
 * handling, given the nullable lifecycle owner.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantssearch.api.RestaurantsSearchApi
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantKeywordBean
import com.ca.jalvabex.domain.restaurant.search.request.RestaurantsRecommendRequestData
import io.reactivex.Observable

/**
 * 搜索推荐 UseCase
 */
class RestaurantsRecommendUseCase(owner: LifecycleOwner?) :
    NetUseCase<RestaurantsRecommendRequestData, List<RestaurantKeywordBean>, ExtraData>(
        owner
    ) {

    /**
     * The list element type must match what the API declares, because the observable is returned
     * as is.
     */
    override fun getObserver(request: RestaurantsRecommendRequestData): Observable<BaseResponse2<List<RestaurantKeywordBean>, ExtraData>> {
        return FTRetrofitClientV3.getService(RestaurantsSearchApi::class.java)
            .requestRestaurantsRecommend(request)
    }
}
