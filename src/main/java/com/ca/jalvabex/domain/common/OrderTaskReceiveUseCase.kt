/*
 * Claims a task-center task by passing the request's taskOrderId and sourceId to the repository.
 * Unlike the close use case it extends LoadingNetUseCase; it accepts a null lifecycle owner and
 * returns an untyped response body.
 */
package com.ca.jalvabex.domain.common

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.domain.common.request.OrderTaskGetTaskRequest

import io.reactivex.Observable

/**
 * 领取任务中心任务
 */
class OrderTaskReceiveUseCase(owner: LifecycleOwner?, private val repository: CommonApiRepository) : LoadingNetUseCase<OrderTaskGetTaskRequest, Any, ExtraData>(owner) {

    override fun getObserver(request: OrderTaskGetTaskRequest): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.requestReceiveOrderTask(request.taskOrderId, request.sourceId)
    }

}
