/*
 * Use case that loads refund reasons for one order. It depends on the concrete OrderApiRepository,
 * not the interface, and its request is just the order number string.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCaseKtx
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.model.order.service.OrderRefundReasonListModel

import io.reactivex.Observable

/**
 * @desc :
 * 获取退款原因列表
 */

class GetOrderRefundReasonListUseCase(
    owner: LifecycleOwner,
    private val repository: OrderApiRepository
) : LoadingNetUseCaseKtx<String, OrderRefundReasonListModel, ExtraData>(owner) {
    /**
     * The request string is used directly as the order number, with no checks on an empty value.
     */
    override fun createObserver(request: String): Observable<BaseResponse2<OrderRefundReasonListModel, ExtraData>> {
        return repository.getOrderRefundReasonList(orderSn = request)
    }
}
