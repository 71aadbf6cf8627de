/*
 * Loads a restaurant's detail and its discount attributes and merges them into one
 * RestaurantDetailAndAttributeBean response. Observable.zip pairs one emission from each source.
 * The discount source turns any error into a response with null data, so only a failing detail
 * query makes the combined observable fail. The merged response takes its code from the detail
 * response alone; neither message is copied.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantDetailAndAttributeBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailDiscountRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase.ChRestaurantDetailUseCase.RestaurantDetailRequest

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ZipRestaurantDetailAndAttributeUseCase(owner: LifecycleOwner?) :
    NetUseCase<RestaurantDetailRequest, RestaurantDetailAndAttributeBean, ExtraData>(owner) {

    override fun getObserver(request: RestaurantDetailRequest): Observable<BaseResponse2<RestaurantDetailAndAttributeBean, ExtraData>> {
        // zip emits only once both sources have emitted, pairing them in order.
        return Observable.zip(getRestaurantDetailObservable(request), getAttributeObservable(request),
                BiFunction<BaseResponse2<ChRestaurantDetailBean, ExtraData>,
                        BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>,
                        BaseResponse2<RestaurantDetailAndAttributeBean, ExtraData>> { restaurantDetailResponse, attributeResponse ->
                    val bean = RestaurantDetailAndAttributeBean(restaurantDetailResponse.data, attributeResponse.data)
                    BaseResponse2<RestaurantDetailAndAttributeBean, ExtraData>().apply {
                        // The attribute response's code is ignored, so a failed discount query
                        // does not change the reported status.
                        code = restaurantDetailResponse.code
                        data = bean
                    }
                })
    }

    private fun getRestaurantDetailObservable(request: RestaurantDetailRequest): Observable<BaseResponse2<ChRestaurantDetailBean, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java)
            .queryRestaurantDetailCh(request, request.rTraceId)
    }

    private fun getAttributeObservable(request: RestaurantDetailRequest): Observable<BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>> {
        // The discount request is built from the detail request's id, shipping type, snId, trace
        // id and session id.
        val discountRequest = ChRestaurantDetailDiscountRequest(
            request.id,
            request.shippingType,
            request.snId,
            request.rTraceId,
            request.sessionId
        )
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java)
            .queryRestaurantDetailDiscount(discountRequest, request.rTraceId)
            .onErrorReturn {
                BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>().apply {
                    data = null
                }
            }
    }
}
