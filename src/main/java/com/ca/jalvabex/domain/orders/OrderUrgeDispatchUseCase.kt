/*
 * Sends an urge-dispatch call that yields OrderUrgeDispatchModel. getObserver is the only
 * override, and the owner goes to LoadingNetUseCase.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.model.order.detail.OrderUrgeDispatchModel

import io.reactivex.Observable

class OrderUrgeDispatchUseCase(owner: LifecycleOwner, private val repository: OrderApiRepository) :
    LoadingNetUseCase<String, OrderUrgeDispatchModel, ExtraData>(owner) {

    /**
     * The request string is passed straight through, possibly null, with no check or default.
     */
    override fun getObserver(request: String?): Observable<BaseResponse2<OrderUrgeDispatchModel, ExtraData>> =
        repository.urgeDispatch(request)

}
