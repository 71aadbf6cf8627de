/*
 * Submits an order cancellation on top of LoadingNetUseCase. It forwards every CancelOrderRequest
 * field to repository.doCancelOrder and returns that observable unchanged.
 */
package com.ca.jalvabex.customer.app.p_order.services.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository

import io.reactivex.Observable

class SubmitCancelOrderUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) : LoadingNetUseCase<CancelOrderRequest, Any, ExtraData>(owner) {

    override fun getObserver(request: CancelOrderRequest?): Observable<BaseResponse2<Any, ExtraData>> {
        // Unlike the reasons and return-account use cases, a null businessType is passed on as
        // null rather than replaced by 0.
        return repository.doCancelOrder(
            request?.orderSn,
            request?.reasonEnum,
            request?.reasonDetail,
            request?.orderRefundMode,
            request?.businessType
        )
    }
}
