/*
 * Fetches the hot recommended goods list for a restaurant by reusing the request type of
 * QueryHotRecommendGoodsListUseCase and its RestaurantDetailApiService endpoint, so the result is
 * the same RestaurantRecommendGoodsBean that use case works with.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.api.RestaurantDetailApiService
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRecommendGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryHotRecommendGoodsListUseCase

import io.reactivex.Observable

class RestaurantChRecommendGoodListUseCase(lifecycleOwner: LifecycleOwner) :
    NetUseCase<QueryHotRecommendGoodsListUseCase.Request, RestaurantRecommendGoodsBean, ExtraData>(lifecycleOwner) {
    override fun getObserver(request: QueryHotRecommendGoodsListUseCase.Request): Observable<BaseResponse2<RestaurantRecommendGoodsBean, ExtraData>> {
        // Unlike the score and photo use cases, the request is split into positional arguments,
        // the trace id is read through getrTraceId(), and the final argument is a fixed literal.
        return FTRetrofitClientV3.getService(RestaurantDetailApiService::class.java).queryHotRecommendGoodsList(request.restaurantId,
            request.cartId, request.shippingType, request.sn, request.getrTraceId(), "")
    }
}
