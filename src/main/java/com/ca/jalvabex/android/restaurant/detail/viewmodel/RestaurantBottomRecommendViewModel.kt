/*
 * Fetches a restaurant's bottom recommendation data for a given restaurant id and shipping type.
 * The caller's arguments are wrapped in a request, which a use case runs on top of a repository,
 * all inside the base class's suspendRequestLauncher. The repository and use case are built once
 * per view model and reused by every call.
 */
package com.ca.jalvabex.android.restaurant.detail.viewmodel

import ca.jalvabex.common.base.mvvm.viewmodel.NetViewModel
import ca.jalvabex.common.base.mvvm.viewmodel.ignoreAllErrorConfig
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.restaurant.repository.IRestaurantApiRepository
import com.ca.jalvabex.datasource.restaurant.repository.RestaurantApiRepository
import com.ca.jalvabex.domain.restaurant.RestaurantBottomRecommendRequest
import com.ca.jalvabex.domain.restaurant.RestaurantBottomRecommendRestUseCase
import com.ca.jalvabex.model.restaurant.detail.RestaurantBottomRecommendBean

/**
 * 餐厅详情：获取商家推荐数据
 * */
class RestaurantBottomRecommendViewModel : NetViewModel<RestaurantBottomRecommendBean>() {

    private val repository: IRestaurantApiRepository = RestaurantApiRepository()
    private val useCase: RestaurantBottomRecommendRestUseCase =
        RestaurantBottomRecommendRestUseCase(repository)

    suspend fun requestRestaurantBottomRecommendData(
        restaurantId: String,
        shippingType: Int
    ): BaseResponse2<RestaurantBottomRecommendBean, ExtraData> {
        // Runs the block through the base launcher with ignoreAllErrorConfig and hands its
        // BaseResponse2 straight back to the suspending caller.
        return suspendRequestLauncher(ignoreAllErrorConfig) {
            // The request is built inside the block, so each call carries its own arguments.
            val param = RestaurantBottomRecommendRequest(restaurantId, shippingType)
            useCase.execute(param)
        }
    }
}
