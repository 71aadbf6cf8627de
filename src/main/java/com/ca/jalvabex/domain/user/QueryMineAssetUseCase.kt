/*
 * Wraps the repository's asset query as a NetUseCase that needs no request value and yields
 * UserMineFunctionModel.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.model.user.UserMineFunctionModel
import io.reactivex.Observable

class QueryMineAssetUseCase(
    owner: LifecycleOwner,
    private val repository: UserApiRepository
) : NetUseCase<Void, UserMineFunctionModel, ExtraData>(owner) {

    /**
     * The request is unused, and repository errors reach the caller because nothing here catches
     * them.
     */
    override fun getObserver(request: Void?): Observable<BaseResponse2<UserMineFunctionModel, ExtraData>> {
        return repository.queryMineAssetInfo()
    }
}
