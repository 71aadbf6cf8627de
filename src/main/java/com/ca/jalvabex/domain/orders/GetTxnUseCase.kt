/*
 * Use case that fetches pay-difference transaction details for an order as an OrderTxnBean, on the
 * Ktx base bound to a lifecycle owner.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCaseKtx
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.detail.OrderTxnBean

import io.reactivex.Observable

/**
 * 获取查询后费金额信息
 */
class GetTxnUseCase(owner: LifecycleOwner, private val repository: IOrderApiRepository) :
    LoadingNetUseCaseKtx<GetTxnRequest, OrderTxnBean, ExtraData>(owner) {
    /**
     * Both nullable fields go straight to getPayDiffTxn; the request object itself is non-null.
     */
    override fun createObserver(request: GetTxnRequest): Observable<BaseResponse2<OrderTxnBean, ExtraData>> {
        return repository.getPayDiffTxn(request.orderSn, request.businessType)
    }
}
