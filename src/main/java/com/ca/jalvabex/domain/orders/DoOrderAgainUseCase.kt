/*
 * Use case that submits an order-again request and yields an OrderAgainResultBean. It is built on
 * the Ktx base, which takes createObserver instead of getObserver.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCaseKtx
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.detail.OrderAgainRequest
import com.ca.jalvabex.model.order.detail.OrderAgainResultBean

import io.reactivex.Observable

class DoOrderAgainUseCase(owner: LifecycleOwner, private val repository: IOrderApiRepository) :
    LoadingNetUseCaseKtx<OrderAgainRequest, OrderAgainResultBean, ExtraData>(owner) {
    /**
     * The request object goes to the repository unchanged, with no field mapping done here.
     */
    override fun createObserver(request: OrderAgainRequest): Observable<BaseResponse2<OrderAgainResultBean, ExtraData>> {
        return repository.doOrderAgain(request)
    }
}
