/*
 * Updates the user's password by sending the new password and captcha to the user repository as a
 * map, and returns its Boolean response observable.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.domain.user.request.EditPasswordRequest
import io.reactivex.Observable

/**
 *  更新用户密码接口
 */
class EditUserPswUseCase(owner: LifecycleOwner, private val repository: UserApiRepository) :
    NetUseCase<EditPasswordRequest, Boolean, ExtraData>(owner) {
    override fun getObserver(request: EditPasswordRequest): Observable<BaseResponse2<Boolean, ExtraData>> {
        // Only these two fields are sent, and null values stay in the map under their keys.
        val map: MutableMap<String, Any?> = mutableMapOf(
            "password" to request.password,
            "captcha" to request.captcha
        )
        return repository.editUserPassword(map)
    }

}
