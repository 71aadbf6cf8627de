/*
 * Cancels a single order through the Ktx loading base. Only the order number and business type
 * from CancelOrderRequestParams reach the repository, and the result body is typed Any.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCaseKtx
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository

import io.reactivex.Observable

class SingleCancelOrderUseCase constructor(
    owner: LifecycleOwner, private val repository: IOrderApiRepository
) : LoadingNetUseCaseKtx<CancelOrderRequestParams, Any, ExtraData>(owner) {

    /**
     * The parameter is non-null here, so its fields are read directly without safe calls.
     */
    override fun createObserver(request: CancelOrderRequestParams): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.singleCancelOrder(request.orderSn,request.businessType)
    }

}
