/*
 * Fetches the current user's info by returning the repository's observable directly. The request
 * is typed Void, so callers can only pass null.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import io.reactivex.Observable

/**
 * 获取用户信息接口
 */
class GetUserInfoUseCase(owner: LifecycleOwner,
                         private val repository: UserApiRepository
) : NetUseCase<Void, UserInfoVoBean, ExtraData>(owner) {
    /**
     * No parameters are passed to the repository, so the request argument is ignored.
     */
    override fun getObserver(request: Void?): Observable<BaseResponse2<UserInfoVoBean, ExtraData>> {
        return repository.getUserInfo()
    }

}
