/*
 * Requests the retention reward by returning the repository call as is. It takes no input, and its
 * response carries Unit data, so only the response status matters to callers.
 */
package com.ca.jalvabex.domain.vip

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.vip.repository.VipApiRepository

import io.reactivex.Observable

class VipRetentionRewardUseCase(owner: LifecycleOwner, private val repository: VipApiRepository)
    : LoadingNetUseCase<Unit, Unit, ExtraData>(owner) {

    override fun getObserver(request: Unit?): Observable<BaseResponse2<Unit, ExtraData>> {
        return repository.retentionReward()
    }
}
