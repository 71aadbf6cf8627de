/*
 * Loads one page of the full order list and turns the repository reply into an
 * OrderAllListUIModel. Code and message are copied across.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.domain.orders.ktx.orderListConvertToListUIModule
import com.ca.jalvabex.domain.orders.request.OrderListRequestModel
import com.ca.jalvabex.model.order.list.OrderAllListUIModel
import io.reactivex.Observable

class OrderAllListUseCase(owner: LifecycleOwner?,private val repository: IOrderApiRepository) : LoadingNetUseCase<OrderListRequestModel, OrderAllListUIModel, ExtraData>(owner){
    override fun getObserver(request: OrderListRequestModel?): Observable<BaseResponse2<OrderAllListUIModel, ExtraData>> {
        // A null request falls back to page 1 and a null session id, so the call can still be made
        // without a request model.
        return repository.queryOrderList(request?.pageNum ?: 1, request?.sessionId).map { response ->
            BaseResponse2<OrderAllListUIModel, ExtraData>().apply {
                code = response.code
                message = response.message
                // The UI model is built only when the reply has data, taking hasNext and sessionId
                // from it. orderList is null whenever the conversion of rowsList returns null, and
                // otherwise it is a new mutable copy.
                response.data?.let { listModel ->
                    val orderList = response.data?.rowsList.orderListConvertToListUIModule()?.toMutableList()
                    data = OrderAllListUIModel(
                        hasNext = listModel.hasNext,
                        sessionId = listModel.sessionId,
                        orderList = orderList
                    )
                }
            }
        }.let { return it }
    }
}
