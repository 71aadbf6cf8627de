/*
 * Fetches bottom recommendations for a restaurant with a coroutine instead of an Observable.
 * execute suspends on the repository call with the request's restaurant id and shipping type and
 * returns the wrapped response as is; no lifecycle owner is taken.
 */
package com.ca.jalvabex.domain.restaurant

import ca.jalvabex.common.base.usecase.CoroutineUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.repository.IRestaurantApiRepository
import com.ca.jalvabex.model.restaurant.detail.RestaurantBottomRecommendBean

class RestaurantBottomRecommendRestUseCase(
    private val repository: IRestaurantApiRepository
) :
    CoroutineUseCase<RestaurantBottomRecommendRequest, RestaurantBottomRecommendBean>() {

    override suspend fun execute(request: RestaurantBottomRecommendRequest): BaseResponse2<RestaurantBottomRecommendBean, ExtraData> {
        return repository.suspendQueryRestaurantBottomRecommendRest(
            request.restaurantId,
            request.shippingType
        )
    }
}
