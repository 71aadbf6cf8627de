/*
 * Closes a task-center task by forwarding the nullable task identifier straight to the repository.
 * Both the owner and the request may be null, and the response body is untyped.
 */
package com.ca.jalvabex.domain.common

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.common.repository.CommonApiRepository

import io.reactivex.Observable

/**
 * 关闭任务中心任务
 */
class OrderTaskCloseUseCase(owner: LifecycleOwner?, private val repository: CommonApiRepository) : NetUseCase<String?, Any, ExtraData>(owner) {

    override fun getObserver(request: String?): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.closeOrderTask(request)
    }

}
