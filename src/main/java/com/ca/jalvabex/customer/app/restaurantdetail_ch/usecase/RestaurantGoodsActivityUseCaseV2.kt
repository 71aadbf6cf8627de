/*
 * Queries the goods activity poster list as a suspend call on the CoroutineUseCase base. It builds
 * a ChRestaurantApiService from the shared client and returns its BaseResponse2 directly.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import ca.jalvabex.common.base.usecase.CoroutineUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPosterGoodsListModel

class RestaurantGoodsActivityUseCaseV2 :
    CoroutineUseCase<RestaurantGoodsActivityRequest, RestaurantPosterGoodsListModel>() {
    override suspend fun execute(request: RestaurantGoodsActivityRequest): BaseResponse2<RestaurantPosterGoodsListModel, ExtraData> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            ChRestaurantApiService::class.java
        )
            .queryGoodsActivity2(mutableMapOf<String, String>().apply {
                put("restaurantId", request.restaurantId ?: "")
                put("shippingType", request.shippingType.toString())
                // activityId is sent under the posterId key.
                put("posterId", request.activityId ?: "")
                put("rTraceId", request.rTraceId ?: "")
                put("cartId", request.cartId ?: "")
            })
    }
}
