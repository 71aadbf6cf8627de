/*
 * Fetches VIP retention info by returning the repository observable unchanged. It answers false to
 * isCanCanceledOnTouchOutside, unlike the other VIP use cases here, which keep the base behaviour.
 */
package com.ca.jalvabex.domain.vip

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.ca.jalvabex.model.vip.VipRetentionInfoData

import io.reactivex.Observable

class VipRetentionInfoUseCase(owner: LifecycleOwner, private val repository: VipApiRepository)
    : LoadingNetUseCase<Unit, VipRetentionInfoData, ExtraData>(owner) {

    /**
     * The Unit request is ignored because the query takes no arguments.
     */
    override fun getObserver(request: Unit?)
            : Observable<BaseResponse2<VipRetentionInfoData, ExtraData>> {
        return repository.queryVipRetentionInfo()
    }

    override fun isCanCanceledOnTouchOutside(): Boolean = false
}
