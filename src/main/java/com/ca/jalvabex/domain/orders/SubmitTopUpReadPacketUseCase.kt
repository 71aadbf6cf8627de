/*
 * Submits a top-up red packet for an order through the loading network use case base and returns
 * the OrderDetailSubmitTopUpRedPacketResultModel stream. getObserver splits the request into four
 * separate repository arguments instead of sending the object.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.detail.OrderDetailSubmitTopUpRedPacketResultModel

import io.reactivex.Observable

/**
 * 领取补差价红包请求
 */

class SubmitTopUpReadPacketUseCase constructor(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository,
) :
    LoadingNetUseCase<SubmitTopUpReadPacketRequest, OrderDetailSubmitTopUpRedPacketResultModel, ExtraData>(
        owner
    ) {

    override fun getObserver(request: SubmitTopUpReadPacketRequest?): Observable<BaseResponse2<OrderDetailSubmitTopUpRedPacketResultModel, ExtraData>> {
        // Argument order is positional and must match the repository signature: order number,
        // business type, amount, then additionType. A null request sends four nulls.
        return repository.submitTopUpRedPacket(
            request?.orderSn,
            request?.businessType,
            request?.amount,
            request?.additionType
        )
    }
}
