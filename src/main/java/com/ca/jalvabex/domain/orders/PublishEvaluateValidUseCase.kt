/*
 * Sends a SubmitEvaluateRequest to the repository's validity query, producing
 * EvaluateSaveValidModel. The lifecycle owner is handed to LoadingNetUseCase.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.detail.EvaluateSaveValidModel
import com.ca.jalvabex.model.order.evaluate.SubmitEvaluateRequest

import io.reactivex.Observable

class PublishEvaluateValidUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) : LoadingNetUseCase<SubmitEvaluateRequest, EvaluateSaveValidModel, ExtraData>(owner) {

    /**
     * The same request type that PublishEvaluateUseCase publishes is passed here as-is, including
     * null.
     */
    override fun getObserver(request: SubmitEvaluateRequest?): Observable<BaseResponse2<EvaluateSaveValidModel, ExtraData>> =
        repository.publishEvaluateValid(request)
}
