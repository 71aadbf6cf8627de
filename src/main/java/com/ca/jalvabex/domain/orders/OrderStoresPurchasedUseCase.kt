/*
 * Requests one page of OrderStorePurchasedModel by overriding getObserver, with the lifecycle
 * owner going to LoadingNetUseCase.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.domain.orders.request.OrderStoresPurchasedRequestModel
import com.ca.jalvabex.model.order.purchased.OrderStorePurchasedModel

import io.reactivex.Observable

class OrderStoresPurchasedUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) : LoadingNetUseCase<OrderStoresPurchasedRequestModel, OrderStorePurchasedModel, ExtraData>(owner) {

    override fun getObserver(request: OrderStoresPurchasedRequestModel?): Observable<BaseResponse2<OrderStorePurchasedModel, ExtraData>> {
        // A null request falls back to page 1 and a null sessionId, so getObserver(null) queries
        // (1, null). Otherwise both values pass through unchanged.
        return repository.queryOrderStoresPurchased(
            request?.pageNum ?: 1,
            request?.sessionId
        )
    }
}
