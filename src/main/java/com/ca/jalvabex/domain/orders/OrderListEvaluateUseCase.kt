/*
 * Fetches one page of order evaluations by page number and source and maps the repository reply
 * into an OrderListEvaluateUIModel, copying code and message.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.domain.orders.ktx.convertOrderEvaluateToUIModule
import com.ca.jalvabex.domain.orders.request.OrderEvaluateRequestModel
import com.ca.jalvabex.model.order.list.OrderListEvaluateUIModel
import io.reactivex.Observable

class OrderListEvaluateUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) : LoadingNetUseCase<OrderEvaluateRequestModel, OrderListEvaluateUIModel, ExtraData>(owner) {
    override fun getObserver(request: OrderEvaluateRequestModel): Observable<BaseResponse2<OrderListEvaluateUIModel, ExtraData>> {
        repository.queryOrderEvaluate(
            request.pageNum,
            request.source
        ).map { response ->
            BaseResponse2<OrderListEvaluateUIModel, ExtraData>().apply {
                code = response.code
                message = response.message
                // list is null when the reply has no data or no rowsList.
                val list = response.data?.let { data ->
                    data.rowsList?.convertOrderEvaluateToUIModule()
                }
                // The model is always built, unlike in OrderAllListUseCase. With no data, hasNext
                // is null and ordersList is an empty mutable list, so callers get a non-null list
                // even on a failure code.
                data = OrderListEvaluateUIModel(
                    hasNext = response.data?.hasNext,
                    ordersList = list?.toMutableList() ?: mutableListOf()
                )
            }
        }.let { return it }
    }
}
