/*
 * Queries recharge gift info by handing the caller's map to the repository unchanged, so the
 * caller picks every key and value.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.model.user.WalletChargeGiftInfo
import io.reactivex.Observable

class WalletRechargeGiftInfoUseCase(
    owner: LifecycleOwner,
    private val repository: UserApiRepository
) : LoadingNetUseCase<Map<String, @JvmSuppressWildcards Any>, WalletChargeGiftInfo, ExtraData>(owner) {
    override fun getObserver(request: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse2<WalletChargeGiftInfo, ExtraData>> {
        return repository.queryChargeGiftInfo(request)
    }
}
