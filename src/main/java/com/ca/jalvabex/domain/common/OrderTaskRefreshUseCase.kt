/*
 * Wraps the repository's order task refresh call as a lifecycle-bound use case. getObserver
 * unpacks an OrderTaskRefreshRequest and returns the repository's Observable of the task status
 * response unchanged.
 */
package com.ca.jalvabex.domain.common

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.domain.common.request.OrderTaskRefreshRequest
import com.ca.jalvabex.model.common.OrderTaskStatusBean

import io.reactivex.Observable

class OrderTaskRefreshUseCase(
    owner: LifecycleOwner,
    private val repository: CommonApiRepository
) : LoadingNetUseCase<OrderTaskRefreshRequest, OrderTaskStatusBean, ExtraData>(owner) {
    override fun getObserver(request: OrderTaskRefreshRequest): Observable<BaseResponse2<OrderTaskStatusBean, ExtraData>> {
        // Only sourceId is guaranteed non-null; the other three ids may reach the repository as
        // null when the request left them at their defaults.
        return repository.requestRefreshOrderTask(
            request.taskOrderId,
            request.canReceiveTaskOrderId,
            request.sn,
            request.sourceId
        )
    }
}
