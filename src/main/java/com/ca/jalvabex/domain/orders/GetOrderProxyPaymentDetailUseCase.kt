/*
 * Use case that fetches proxy-payment details for an order through the order repository. It
 * returns an OrderProxyPaymentModel on the LoadingNetUseCase base bound to a lifecycle owner.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.domain.orders.request.OrderProxyPaymentRequestModel
import com.ca.jalvabex.model.order.create.OrderProxyPaymentModel

import io.reactivex.Observable

/**
 * @desc :获取代付订单信息
 */
class GetOrderProxyPaymentDetailUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) :
    LoadingNetUseCase<OrderProxyPaymentRequestModel, OrderProxyPaymentModel, ExtraData>(owner) {

    /**
     * Named arguments keep the two order numbers from being swapped; a null request sends null for
     * both.
     */
    override fun getObserver(request: OrderProxyPaymentRequestModel?): Observable<BaseResponse2<OrderProxyPaymentModel, ExtraData>> {
        return repository.getOrderProxyPaymentDetail(
            orderSn = request?.orderSn, orderPatchSn = request?.orderPatchSn
        )
    }
}
