/*
 * Queries an order's status through the Ktx loading use case, where createObserver takes a
 * non-null parameter type. The order number is forwarded to queryOrderStatus on the repository
 * interface.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCaseKtx
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.common.OrderStatusBean

import io.reactivex.Observable

class QueryOrderStatusUseCase(
    owner: LifecycleOwner, private val repository: IOrderApiRepository
) : LoadingNetUseCaseKtx<QueryOrderStatusParams, OrderStatusBean, ExtraData>(owner) {
    /**
     * Because the parameter is non-null, orderSn is read directly, with no safe call or fallback
     * value.
     */
    override fun createObserver(param: QueryOrderStatusParams): Observable<BaseResponse2<OrderStatusBean, ExtraData>> =
        repository.queryOrderStatus(param.orderSn)
}
