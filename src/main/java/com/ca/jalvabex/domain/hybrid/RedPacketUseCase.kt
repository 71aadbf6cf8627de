/*
 * Requests a red packet through the hybrid repository, forwarding the body unchanged, without the
 * error fallback that EvaluateRedPackageZipUseCase adds to the same call.
 */
package com.ca.jalvabex.domain.hybrid

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.hybrid.repository.IHybridApiRepository
import com.ca.jalvabex.model.hybrid.RedPacketBean
import com.ca.jalvabex.model.hybrid.request.RedPacketRequestBody

import io.reactivex.Observable

class RedPacketUseCase(owner: LifecycleOwner?, private val repository: IHybridApiRepository
):NetUseCase<RedPacketRequestBody,RedPacketBean,ExtraData>(owner) {
    /**
     * A null request is passed straight to the repository.
     */
    override fun getObserver(request: RedPacketRequestBody?): Observable<BaseResponse2<RedPacketBean, ExtraData>>? {
        return repository.requestRedPacket(request)

    }
}
