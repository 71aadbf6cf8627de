/*
 * Queries return-account details for an order on top of LoadingNetUseCase. It forwards all four
 * ReturnAccountRequest fields to the order repository and returns the resulting observable as is.
 */
package com.ca.jalvabex.customer.app.p_order.services.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.service.ReturnAccountEntity

import io.reactivex.Observable

class ReturnAccountUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) : LoadingNetUseCase<ReturnAccountRequest, ReturnAccountEntity, ExtraData>(owner) {

    override fun getObserver(request: ReturnAccountRequest?): Observable<BaseResponse2<ReturnAccountEntity, ExtraData>> {
        // The arguments follow the request's field order. Only businessType gets a default, 0,
        // when either the request or the field is null.
        return repository.returnAccount(
            request?.orderSn,
            request?.orderRefundPhase,
            request?.refundNo,
            request?.businessType ?: 0,
        )
    }
}
