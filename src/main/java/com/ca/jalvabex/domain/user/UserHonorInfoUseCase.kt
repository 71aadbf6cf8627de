/*
 * Fetches the user's honor info from the repository. The request type is Unit? and getObserver
 * ignores it, so callers can pass null, and this extends NetUseCase rather than the loading
 * variant.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.model.user.UserHonorInfoModel
import io.reactivex.Observable

class UserHonorInfoUseCase(
    owner: LifecycleOwner,
    private val repository: UserApiRepository
) : NetUseCase<Unit?, UserHonorInfoModel, ExtraData>(owner) {
    override fun getObserver(request: Unit?): Observable<BaseResponse2<UserHonorInfoModel, ExtraData>> {
        return repository.queryUserHonorInfo()
    }
}
