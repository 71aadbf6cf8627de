/*
 * Reports a continue-to-use event for a source string, with no payload returned and no loading
 * variant.
 */
package com.ca.jalvabex.domain.vip

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.vip.repository.VipApiRepository

import io.reactivex.Observable

/**
 * The owner is nullable here, unlike the other use cases, and is passed to NetUseCase as is.
 */
class VipContinueToUseUseCase(
    owner: LifecycleOwner?,
    private val repository: VipApiRepository
) : NetUseCase<VipContinueToUseRequest, Unit, ExtraData>(owner) {
    override fun getObserver(request: VipContinueToUseRequest): Observable<BaseResponse2<Unit, ExtraData>> {
        return repository.reportContinueToUseEvent(request.source)
    }

}
