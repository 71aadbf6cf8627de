/*
 * Cancels a customer-service application on top of LoadingNetUseCase. Only the request's refundNo
 * is sent to the order repository. A null request still calls the repository, with refundNo passed
 * as null.
 */
package com.ca.jalvabex.customer.app.p_order.services.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.service.requests.CancelCustomerServiceApplyRequest

import io.reactivex.Observable

class CancelCustomerServiceApplyUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) :
    LoadingNetUseCase<CancelCustomerServiceApplyRequest, Any, ExtraData>(owner) {

    /**
     * Returns the repository's observable unchanged, and no mapping or checking happens here.
     */
    override fun getObserver(request: CancelCustomerServiceApplyRequest?): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.cancleCustomerServiceApply(request?.refundNo)
    }
}
