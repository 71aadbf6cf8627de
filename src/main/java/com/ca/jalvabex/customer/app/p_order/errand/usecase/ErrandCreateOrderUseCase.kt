/*
 * Submits a new errand order by passing an ErrandCreateOrderRequest to the repository. The
 * resulting Observable goes to LoadingNetUseCase, which is bound to the given lifecycle owner and
 * yields ErrandCreateOrderData with ExtraData.
 */
package com.ca.jalvabex.customer.app.p_order.errand.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_order.errand.api.ErrandApiRepository
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandCreateOrderData
import com.ca.jalvabex.customer.app.p_order.errand.model.request.ErrandCreateOrderRequest
import io.reactivex.Observable

class ErrandCreateOrderUseCase(owner: LifecycleOwner,
                               private val repository: ErrandApiRepository) :
    LoadingNetUseCase<ErrandCreateOrderRequest, ErrandCreateOrderData, ExtraData>(owner) {

    /**
     * The request is non-null here and goes to the repository unchanged. This use case neither
     * checks nor alters its fields, so callers must fill them in before calling.
     */
    override fun getObserver(request: ErrandCreateOrderRequest): Observable<BaseResponse2<ErrandCreateOrderData, ExtraData>> =
            repository.requestErrandCreateOrder(request)
}
