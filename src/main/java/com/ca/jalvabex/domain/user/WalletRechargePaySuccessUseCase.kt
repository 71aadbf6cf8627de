/*
 * Looks up the gift info for a completed charge order by sending the order serial to the
 * repository under "chargeOrderSn", using the loading base class.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.model.user.WalletRechargeSuccessModel
import io.reactivex.Observable

class WalletRechargePaySuccessUseCase(
    owner: LifecycleOwner,
    private val repository: UserApiRepository
) : LoadingNetUseCase<String?, WalletRechargeSuccessModel, ExtraData>(owner) {
    override fun getObserver(request: String?): Observable<BaseResponse2<WalletRechargeSuccessModel, ExtraData>> {
        // A null order serial is sent as a null map value, not left out.
        return repository.queryChargeCompletedGiftInfo(mutableMapOf("chargeOrderSn" to request))
    }
}
