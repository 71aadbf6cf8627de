package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.model.user.UserMineFunctionGroupModel
import io.reactivex.Observable

/**
 * Wraps the repository's function-group query as a NetUseCase keyed on
 * QueryMineFunctionGroupRequest, yielding UserMineFunctionGroupModel.
 */
class QueryMineFunctionGroupUseCase(
    owner: LifecycleOwner,
    private val repository: UserApiRepository
) : NetUseCase<QueryMineFunctionGroupRequest, UserMineFunctionGroupModel, ExtraData>(owner) {

    /**
     * The request object is accepted but never read, because the repository call takes no
     * arguments.
     */
    override fun getObserver(request: QueryMineFunctionGroupRequest?): Observable<BaseResponse2<UserMineFunctionGroupModel, ExtraData>> {
        return repository.queryMineFunctionGroupInfo()
    }
}
