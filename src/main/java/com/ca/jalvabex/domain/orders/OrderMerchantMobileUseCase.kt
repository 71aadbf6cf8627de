/*
 * Builds the network call that fetches an OrderMerchantMobileBean for an order. The lifecycle
 * owner goes to the base use case, and createObserver turns each request into a repository query.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCaseKtx
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.request.OrderMerchantMobileRequest
import com.ca.jalvabex.model.order.service.OrderMerchantMobileBean

import io.reactivex.Observable

class OrderMerchantMobileUseCase(
    owner: LifecycleOwner,
    private val repository: OrderApiRepository
) : LoadingNetUseCaseKtx<OrderMerchantMobileRequest, OrderMerchantMobileBean, ExtraData>(owner) {

    /**
     * Forwards the request's orderSn and businessType unchanged. The request is non-null here, so
     * no defaults are applied.
     */
    override fun createObserver(request: OrderMerchantMobileRequest): Observable<BaseResponse2<OrderMerchantMobileBean, ExtraData>> =
        repository.queryOrderMerchantMobile(request.orderSn, request.businessType)
}
