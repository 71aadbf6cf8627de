/*
 * Fetches wallet recharge info for an optional selected item id, which is sent to the repository
 * in a map under "selectedId".
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.model.user.WalletRechargeBean
import io.reactivex.Observable

class WalletRechargeInfoUseCase(
    owner: LifecycleOwner,
    private val repository: UserApiRepository
) : NetUseCase<String?, WalletRechargeBean, ExtraData>(owner) {
    override fun getObserver(request: String?): Observable<BaseResponse2<WalletRechargeBean, ExtraData>> {
        // A null request still puts the key into the map, with a null value.
        return repository.queryChargeInfo(mutableMapOf("selectedId" to request))
    }
}
