/*
 * Rebinds the user's mobile number. getObserver copies the fields of a LoginCommonRequest into a
 * map keyed by string, hands that map to the repository, and returns its observable carrying the
 * updated UserCenterInfo.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.entity.UserCenterInfo
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.domain.user.request.LoginCommonRequest
import io.reactivex.Observable

/**
 * 换绑手机号
 */
class ChangeBindPhoneUseCase(
    owner: LifecycleOwner,
    private val repository: UserApiRepository
) :
    NetUseCase<LoginCommonRequest, UserCenterInfo, ExtraData>(owner) {
    override fun getObserver(request: LoginCommonRequest): Observable<BaseResponse2<UserCenterInfo, ExtraData>> {

        // The keys are the names of the fields sent. Null request fields stay in the map as null
        // values and are not dropped, so how they are sent is up to the repository.
        val map: MutableMap<String, Any?> = mutableMapOf(
            "mobile" to request.mobile,
            "mobileCountryName" to request.mobileCountryName,
            "mobileCountryCode" to request.mobileCountryCode,
            "captcha" to request.captcha,
            "source" to request.source,
            "password" to request.password,
            "idToken" to request.idToken
        )

        return repository.changeBindMobile(map)

    }
}
