/*
 * Sends a verification code as a suspend call and picks the repository endpoint from the request's
 * sendKind.
 */
package com.ca.jalvabex.domain.user

import ca.jalvabex.common.base.usecase.CoroutineUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.model.user.SendAuthCodeRequest
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean
import com.ca.jalvabex.model.user.VerifyCodeType

/**
 * @description: 获取短信验证码
 */
class GetSmsCodeUseCase(private val userApiRepository: UserApiRepository) : CoroutineUseCase<SendAuthCodeRequest, SendVerifyCodeResultBean>() {
    override suspend fun execute(request: SendAuthCodeRequest): BaseResponse2<SendVerifyCodeResultBean, ExtraData> {
        // The PHONE_CODE type selects the voice-code request and the SMS_CODE type selects the SMS
        // request. Any other value goes to the generic auth-code request. For example, a sendKind
        // that matches neither type calls requestSendAuthCode.
        return if (request.sendKind == VerifyCodeType.PHONE_CODE.type) {
            userApiRepository.requestSendVoiceCode(request)
        } else if (request.sendKind == VerifyCodeType.SMS_CODE.type) {
            userApiRepository.requestSendSMSCode(request)
        } else {
            userApiRepository.requestSendAuthCode(request)
        }
    }
}
