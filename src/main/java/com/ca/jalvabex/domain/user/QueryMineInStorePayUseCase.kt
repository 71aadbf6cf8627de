/*
 * Wraps the repository's in-store pay query as a standalone NetUseCase with no request value.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.model.user.UserMineInStorePayModel
import io.reactivex.Observable

class QueryMineInStorePayUseCase(
    owner: LifecycleOwner,
    private val repository: UserApiRepository
) : NetUseCase<Void, UserMineInStorePayModel, ExtraData>(owner) {

    /**
     * Unlike the in-store stream in MineZipUseCase, this has no onErrorReturn, so failures reach
     * the caller.
     */
    override fun getObserver(request: Void?): Observable<BaseResponse2<UserMineInStorePayModel, ExtraData>> {
        return repository.queryMineInStorePayInfo()
    }
}
