/*
 * Queries the completion status of a patch order through queryPatchOrderCompleteStatus on the
 * concrete repository. It reuses QueryOrderCompleteStatusRequest, and the base class subscribes to
 * the Observable returned by getObserver.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.model.order.success.OrderStatusModel

import io.reactivex.Observable

class QueryPatchOrderCompleteStatusUseCase(
    private val repository: OrderApiRepository,
    owner: LifecycleOwner
) : LoadingNetUseCase<QueryOrderCompleteStatusRequest, OrderStatusModel, ExtraData>(owner) {
    override fun getObserver(request: QueryOrderCompleteStatusRequest?): Observable<BaseResponse2<OrderStatusModel, ExtraData>> =
        repository.queryPatchOrderCompleteStatus(request?.orderSn, request?.orderPatchSn)

    /**
     * These return false, so both of the base class's cancel options stay off while the query
     * runs.
     */
    override fun isCanCanceledOnTouchOutside(): Boolean = false
    override fun isCanCancel(): Boolean = false

}
