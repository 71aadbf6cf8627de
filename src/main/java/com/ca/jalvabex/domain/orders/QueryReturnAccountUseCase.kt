/*
 * Fetches the refund return account by turning QueryReturnAccountRequest into arguments for
 * queryRefundAccount on the repository interface. Unlike the other use cases here, its repository
 * is a public property.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.service.OrderReturnAccountModel

import io.reactivex.Observable

class QueryReturnAccountUseCase(
    owner: LifecycleOwner,
    val repository: IOrderApiRepository
) :
    LoadingNetUseCase<QueryReturnAccountRequest, OrderReturnAccountModel, ExtraData>(owner) {
    override fun getObserver(request: QueryReturnAccountRequest?): Observable<BaseResponse2<OrderReturnAccountModel, ExtraData>> =
        repository.queryRefundAccount(request?.orderSn, request?.orderRefundPhase?.name, request?.refundNo,request?.businessType?:0)
}
