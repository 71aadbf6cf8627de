/*
 * Verifies an SMS code the user entered. startCheckVerifyCode builds a request from the mobile,
 * the code, the country data and the subclass-supplied businessSource(). It then runs the confirm
 * use case and reports success or failure to the view.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import ca.jalvabex.android.login.presenter.sms.BaseSmsCodePresenter
import ca.jalvabex.android.login.usecase.ConfirmSMSCodeUseCase
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.common.ktx.ktxExecute2Inner
import com.ca.jalvabex.customer.app.userinfo.UpdateUserSmsCodeContact
import com.ca.jalvabex.domain.user.request.LoginCommonRequest

abstract class UpdateUserSmsCodePresenter :
    BaseSmsCodePresenter<UpdateUserSmsCodeContact.View>(),
    UpdateUserSmsCodeContact.Presenter {

    /**
     * Built lazily on the first check, so lifecycleOwnerCompat is read only then, and the same
     * instance is reused for later calls.
     */
    protected val checkSmsCase: ConfirmSMSCodeUseCase by lazy {
        ConfirmSMSCodeUseCase(lifecycleOwnerCompat)
    }

    override fun startCheckVerifyCode(
        verifyCode: String,
        mobile: String?,
        countryCode: String?,
        countryName: String?
    ) {
        checkSmsCase.ktxExecute2Inner(
            UseCaseExecuteOption<LoginCommonRequest, Boolean, ExtraData>().apply {
                request = LoginCommonRequest.Builder().mobile(mobile).captcha(verifyCode).mobileCountryCode(countryCode)
                        .mobileCountryName(countryName).source(businessSource())
                        .build()
                // Success fires on any completed call without reading the Boolean result; business
                // errors and API errors both map to onCheckVerifyCodeFailed.
                onSuccess { view?.onCheckVerifyCodeSuccess() }
                businessError { _, _, _ ->
                    view?.onCheckVerifyCodeFailed()
                }
                apiError { _, _, _ ->
                    view?.onCheckVerifyCodeFailed()
                }
            })
    }
}
