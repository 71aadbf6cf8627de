/*
 * Queries whether an errand order has completed, using the order serial string as the whole
 * request. The result type comes from the shared order model package rather than the errand
 * models.
 */
package com.ca.jalvabex.customer.app.p_order.errand.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_order.errand.api.ErrandApiRepository
import com.ca.jalvabex.model.order.success.OrderStatusModel
import io.reactivex.Observable

class ErrandOrderCompleteStatusUseCase(owner: LifecycleOwner,
                                       private val repository: ErrandApiRepository) :
    LoadingNetUseCase<String, OrderStatusModel, ExtraData>(owner) {

    /**
     * The string is passed straight to the repository, and no blank or format check happens here.
     */
    override fun getObserver(orderSn: String): Observable<BaseResponse2<OrderStatusModel, ExtraData>> =
            repository.queryErrandOrderCompleteStatus(orderSn)

}
