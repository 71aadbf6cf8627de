/*
 * Fetches the reasons available for cancelling an order on top of LoadingNetUseCase. It passes the
 * request's order number and business type straight to the order repository and returns its
 * observable without changes.
 */
package com.ca.jalvabex.customer.app.p_order.services.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.service.OrderReasonBean

import io.reactivex.Observable

class QueryCancelOrderReasonsUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) : LoadingNetUseCase<CancelOrderReasonsRequest, OrderReasonBean, ExtraData>(owner) {

    override fun getObserver(request: CancelOrderReasonsRequest?): Observable<BaseResponse2<OrderReasonBean, ExtraData>> {
        // A missing request or businessType becomes 0, while orderSn stays null when absent.
        return repository.queryCancelOrderReason(request?.orderSn, request?.businessType ?: 0)
    }
}
