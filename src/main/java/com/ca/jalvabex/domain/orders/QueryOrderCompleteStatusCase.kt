/*
 * Wraps the order completion status query as a lifecycle-bound loading network use case. The base
 * class gets its Observable from getObserver, which forwards the order and patch numbers to the
 * concrete repository.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.model.order.success.OrderStatusModel

import io.reactivex.Observable

class QueryOrderCompleteStatusCase(
    private val repository: OrderApiRepository,
    owner: LifecycleOwner
) : LoadingNetUseCase<QueryOrderCompleteStatusRequest, OrderStatusModel, ExtraData>(owner) {
    override fun getObserver(params: QueryOrderCompleteStatusRequest?): Observable<BaseResponse2<OrderStatusModel, ExtraData>> =
        repository.queryOrderCompleteStatus(params?.orderSn, params?.orderPatchSn)

    /**
     * Both overrides return false, switching off the two cancel options that the base class
     * declares.
     */
    override fun isCanCanceledOnTouchOutside(): Boolean = false
    override fun isCanCancel(): Boolean = false

}
