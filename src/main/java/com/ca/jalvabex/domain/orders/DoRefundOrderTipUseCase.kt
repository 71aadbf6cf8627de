/*
 * Use case that sends a refund-tip change for an order through the order repository, on the
 * LoadingNetUseCase base.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.domain.orders.request.DoRefundOrderTipRequestModel

import io.reactivex.Observable

class DoRefundOrderTipUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) : LoadingNetUseCase<DoRefundOrderTipRequestModel, Any, ExtraData>(owner) {
    /**
     * The four values are passed by position, so this order must match the repository signature; a
     * null request sends four nulls.
     */
    override fun getObserver(request: DoRefundOrderTipRequestModel?): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.doRefundOrderTip(
            request?.orderSn, request?.modifyAmount,
            request?.refundMode, request?.refundPageSource
        )
    }
}
