/*
 * Coroutine version of login: execute suspends until the repository's login call returns its
 * response.
 */
package com.ca.jalvabex.domain.user

import ca.jalvabex.common.base.usecase.CoroutineUseCase
import ca.jalvabex.common.entity.UserCenterInfo
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.model.user.LoginRequest

class SuspendLoginUseCase(
    private val repository: UserApiRepository
) : CoroutineUseCase<LoginRequest, UserCenterInfo>() {
    /**
     * The repository response is returned as it is, with no caching or error handling at this
     * level.
     */
    override suspend fun execute(request: LoginRequest): BaseResponse2<UserCenterInfo, ExtraData> {
        return repository.login(request)
    }
}
