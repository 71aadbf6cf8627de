/*
 * Use case that closes a top-up red packet for an order through the order repository, using the
 * LoadingNetUseCase base bound to a lifecycle owner.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository

import io.reactivex.Observable

class CloseTopUpRedPacketUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) : LoadingNetUseCase<CloseTopUpRedPacketModel, Any, ExtraData>(owner) {
    /**
     * A null request is allowed and sends null for both the order number and business type.
     */
    override fun getObserver(request: CloseTopUpRedPacketModel?): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.closeTopUpRedPacket(request?.orderSn, request?.businessType)
    }
}
