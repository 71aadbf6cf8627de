/*
 * Logs the user out by returning the repository's logout observable. The request and the response
 * data are both typed Void, so neither carries content.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import io.reactivex.Observable

/**
 * 登出接口
 */
class LogoutUseCase(owner: LifecycleOwner, private val repository: UserApiRepository) :
    LoadingNetUseCase<Void?, Void, ExtraData>(owner) {
    override fun getObserver(request: Void?): Observable<BaseResponse2<Void, ExtraData>> {
        return repository.logout()
    }

}
