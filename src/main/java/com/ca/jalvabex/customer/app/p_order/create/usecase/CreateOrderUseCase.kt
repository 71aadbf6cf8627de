/*
 * Places an order by handing every field of CreateOrderRequestModel unchanged to
 * repository.createOrder, running as a LoadingNetUseCase.
 */
package com.ca.jalvabex.customer.app.p_order.create.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.order.model.OrderDetailEntity
import com.ca.jalvabex.customer.app.p_order.create.repository.ICreateOrderRepository

import io.reactivex.Observable

/**
 * @Description: 创建订单
 */
class CreateOrderUseCase(
    private val repository: ICreateOrderRepository,
    owner: LifecycleOwner
) : LoadingNetUseCase<CreateOrderRequestModel, OrderDetailEntity, ExtraData>(owner) {
    override fun getObserver(request: CreateOrderRequestModel): Observable<BaseResponse2<OrderDetailEntity, ExtraData>> {
        return repository.createOrder(
            request.request,
            request.rTraceId,
            request.gTraceId,
            request.shippingType,
            request.wechatId,
            request.bulkSn
        )
    }

    /**
     * Returning false keeps a touch outside the loading indicator from cancelling it while the
     * order is being created.
     */
    override fun isCanCanceledOnTouchOutside(): Boolean {
        return false
    }
}
