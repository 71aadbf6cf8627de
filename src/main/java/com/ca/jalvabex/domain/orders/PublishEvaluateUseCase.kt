/*
 * Publishes an evaluation. getObserver hands the SubmitEvaluateRequest to the repository and
 * yields EvaluateSuccessBean, with the owner going to LoadingNetUseCase.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.evaluate.EvaluateSuccessBean
import com.ca.jalvabex.model.order.evaluate.SubmitEvaluateRequest

import io.reactivex.Observable

class PublishEvaluateUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) : LoadingNetUseCase<SubmitEvaluateRequest, EvaluateSuccessBean, ExtraData>(owner) {

    /**
     * The request parameter is non-null here, unlike PublishEvaluateValidUseCase, which takes the
     * same request type as nullable.
     */
    override fun getObserver(request: SubmitEvaluateRequest): Observable<BaseResponse2<EvaluateSuccessBean, ExtraData>> =
        repository.publishEvaluate(request)
}
