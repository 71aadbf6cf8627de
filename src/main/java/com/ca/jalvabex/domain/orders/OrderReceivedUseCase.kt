/*
 * Reports an order as received. The base use case gets the lifecycle owner, and createObserver
 * maps a PickupReceivedRequest onto a repository call whose response data is typed Any.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCaseKtx
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository

import io.reactivex.Observable

class OrderReceivedUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) : LoadingNetUseCaseKtx<PickupReceivedRequest, Any, ExtraData>(owner) {

    /**
     * Only orderSn and source are forwarded; the request's businessType does not reach this call.
     */
    override fun createObserver(request: PickupReceivedRequest): Observable<BaseResponse2<Any, ExtraData>> =
        repository.orderReceived(request.orderSn, request.source)
}
