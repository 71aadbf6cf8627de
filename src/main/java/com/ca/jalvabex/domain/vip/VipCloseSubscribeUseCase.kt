/*
 * Closes a VIP subscription by forwarding the four request fields to the repository; the response
 * carries no payload, only Unit.
 */
package com.ca.jalvabex.domain.vip

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.vip.repository.VipApiRepository

import io.reactivex.Observable

class VipCloseSubscribeUseCase(
    owner: LifecycleOwner,
    private val repository: VipApiRepository
) : LoadingNetUseCase<VipCloseVipSubscribeRequest, Unit, ExtraData>(owner) {
    override fun getObserver(request: VipCloseVipSubscribeRequest): Observable<BaseResponse2<Unit, ExtraData>> {
        // Argument order must match closeVipSubscribe's parameters; all but source may be null,
        // retentionStatus defaulting to null.
        return repository.closeVipSubscribe(
            request.reasonDescription,
            request.reasonType,
            request.retentionStatus,
            request.source
        )
    }
}
