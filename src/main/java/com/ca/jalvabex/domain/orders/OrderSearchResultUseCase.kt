/*
 * Runs an order keyword search and reshapes the raw page into OrderAllListUIModel. getObserver
 * calls the repository, then maps each emitted response into a new BaseResponse2 whose rows go
 * through searchOrderResultConvertToListUIModule.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.domain.orders.ktx.searchOrderResultConvertToListUIModule
import com.ca.jalvabex.domain.orders.request.OrderSearchResultRequestModel
import com.ca.jalvabex.model.order.list.OrderAllListUIModel
import com.ca.jalvabex.model.order.list.OrderListModel

import io.reactivex.Observable

class OrderSearchResultUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) : NetUseCase<OrderSearchResultRequestModel, OrderAllListUIModel, ExtraData>(owner) {

    override fun getObserver(request: OrderSearchResultRequestModel?): Observable<BaseResponse2<OrderAllListUIModel, ExtraData>> {
        // A null request searches page 1 with a null keyword.
        return repository.queryOrderSearchResult(request?.pageNum ?: 1, request?.keyword).map {
            val response = BaseResponse2<OrderAllListUIModel, ExtraData>()
            // Only code, message and, when present, data are set on the new response.
            response.code = it.code
            response.message = it.message
            // With null data the new response keeps its constructed default, so callers get the
            // code and message without a list.
            if (it.data != null) {
                // The data is cast to OrderListModel for each field. A null result from the row
                // conversion leaves orderList null rather than empty.
                response.data = OrderAllListUIModel(
                    hasNext = (it.data as OrderListModel).hasNext,
                    sessionId = (it.data as OrderListModel).sessionId,
                    orderList = (it.data as OrderListModel).rowsList.searchOrderResultConvertToListUIModule()?.toMutableList()
                )
            }
            response
        }
    }
}
