/*
 * Wraps the repository's activity query as a NetUseCase that takes no request value and yields
 * UserMineActivityModel.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.model.user.UserMineActivityModel
import io.reactivex.Observable

class QueryMineActivityUseCase(
    owner: LifecycleOwner,
    private val repository: UserApiRepository
) : NetUseCase<Void, UserMineActivityModel, ExtraData>(owner) {

    /**
     * The Void request is ignored, and the repository stream is returned as it is, with no error
     * fallback.
     */
    override fun getObserver(request: Void?): Observable<BaseResponse2<UserMineActivityModel, ExtraData>> {
        return repository.queryMineActivityInfo()
    }
}
