/*
 * Submits an after-sales application on top of LoadingNetUseCase. It sends the refund number,
 * photo URLs and refund reason to the order repository's submitCustomerServiceApply.
 */
package com.ca.jalvabex.customer.app.p_order.services.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.service.requests.SubmitAfterSalesApplyRequest

import io.reactivex.Observable

class SubmitCustomerServiceApplyUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) :
    LoadingNetUseCase<SubmitAfterSalesApplyRequest, Any, ExtraData>(owner) {

    override fun getObserver(request: SubmitAfterSalesApplyRequest?): Observable<BaseResponse2<Any, ExtraData>> {
        // All three values are passed as null when the request is null, and no check is made here.
        return repository.submitCustomerServiceApply(
            request?.refundNo,
            request?.photosUrls,
            request?.refundReason
        )
    }
}
