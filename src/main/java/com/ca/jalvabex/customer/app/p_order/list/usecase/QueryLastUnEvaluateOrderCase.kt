/*
 * Decides which pop-up the order list should show by chaining two requests into one response. The
 * confirm-receipt request runs first and wins when it returns data. Only otherwise, and only when
 * the delegate's time gate passes, is the last unreviewed order fetched, and it is kept only if
 * its order number is new. The result holds at most one of the two beans and carries no data when
 * neither applies.
 */
package com.ca.jalvabex.customer.app.p_order.list.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_order.list.injection.OrderListApiService
import com.ca.jalvabex.datasource.orders.OrderApiService
import com.ca.jalvabex.model.order.service.OrderListPopDialogBean
import com.ca.jalvabex.model.order.service.OrderUserConfirmReceiveBean

import io.reactivex.Observable

/**
 * 功能：
 * - 获取订单的弹框信息，包括未评论的弹框
 */
class QueryLastUnEvaluateOrderCase(
    owner: LifecycleOwner
) : NetUseCase<Any, OrderListPopDialogBean, ExtraData>(owner) {
    override fun getObserver(request: Any?): Observable<BaseResponse2<OrderListPopDialogBean, ExtraData>> {

        return FTRetrofitClientV3.getService(OrderApiService::class.java)
            .getUserConfirmMeal()
            .onErrorReturn {
                BaseResponse2<OrderUserConfirmReceiveBean, ExtraData>().apply {
                    code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                }
            }.flatMap {
                val result = BaseResponse2<OrderListPopDialogBean, ExtraData>()
                // Both slots start null, and each branch fills at most one of them.
                val data = OrderListPopDialogBean(null, null)
                if (it.isSuccess() && it.data != null) {//用户确认收货的弹框数据
                    result.code = it.code
                    data.orderUserConfirmReceiveBean = it.data
                    result.data = data
                    return@flatMap Observable.just(result)
                } else if (LastUnEvaluateOrderViewsDelegate.instance.shouldDisplayUnEvaluateOrderByTime()) {
                    return@flatMap FTRetrofitClientV3.getService(OrderListApiService::class.java)
                        .queryLastUnEvaluateOrder()
                        .map { response ->
                            if (response.isSuccess() && response.data != null && response.data.getSn().isNotEmpty() && (LastUnEvaluateOrderViewsDelegate.instance.shouldDisplayUnEvaluateByOrderSn(
                                        response.data.getSn()
                                    )
                                )
                            ) {
                                // Reached only for a successful response whose order number is
                                // non-empty and differs from the one stored by
                                // displayUnEvaluateOrder; otherwise result is returned unfilled.
                                result.code = response.code
                                data.notEvaluatedOrderBean = response.data
                                result.data = data
                            }
                            result
                        }
                }
                //两种弹框都不满足时，返回不带数据的结果
                return@flatMap Observable.just(result)
            }
    }


}
