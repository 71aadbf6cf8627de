/*
 * Requests pre-order data for an errand through the same LoadingNetUseCase pattern. It takes the
 * same request type as order creation but returns ErrandPreOrderData instead.
 */
package com.ca.jalvabex.customer.app.p_order.errand.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_order.errand.api.ErrandApiRepository
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandPreOrderData
import com.ca.jalvabex.customer.app.p_order.errand.model.request.ErrandCreateOrderRequest
import io.reactivex.Observable

class ErrandPreOrderUseCase(owner: LifecycleOwner,
                            private val repository: ErrandApiRepository) :
    LoadingNetUseCase<ErrandCreateOrderRequest, ErrandPreOrderData, ExtraData>(owner) {

    /**
     * The request type matches ErrandCreateOrderUseCase, so one request object can be sent to both
     * calls, though their response types differ.
     */
    override fun getObserver(request: ErrandCreateOrderRequest): Observable<BaseResponse2<ErrandPreOrderData, ExtraData>> =
            repository.requestErrandPreOrder(request)
}
