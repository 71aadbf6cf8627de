/*
 * Asks the repository whether an order can be cancelled, forwarding the order number and business
 * type. A null business type is sent as 0, and the response data is typed Any, so no typed payload
 * is read here.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCaseKtx
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository

import io.reactivex.Observable

class CancelOrderCheckUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) : LoadingNetUseCaseKtx<OrderCancelRequestParams, Any, ExtraData>(owner) {
    override fun createObserver(request: OrderCancelRequestParams): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.checkCancelOrder(
            request.orderSn,
            request.businessType ?: 0
        )
    }
}
