/*
 * Sends a new password with its verification code to the server and tells the view when the change
 * succeeds. The use case is built in attachView, which must run before updateUserPasswordInfo.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.userinfo.view.InputPwdView
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.domain.user.EditUserPswUseCase
import com.ca.jalvabex.domain.user.request.EditPasswordRequest

class InputPwdPresenter : BasePresenter<InputPwdView>(), InputPwdPresenterInterface {
    private val userApiRepository by lazy {
        UserApiRepository()
    }

    private lateinit var updatePwdCase: EditUserPswUseCase

    override fun attachView(view: InputPwdView) {
        super.attachView(view)
        updatePwdCase = EditUserPswUseCase(lifecycleOwnerCompat, userApiRepository)
    }

    override fun updateUserPasswordInfo(verifyCode: String?, password: String) {
        // Only onSuccess is set on the option, so this presenter itself reports nothing to the
        // view on failure; a null verifyCode is passed to setCaptcha unchanged.
        updatePwdCase.ktxExecute2Inner(
            UseCaseExecuteOption<EditPasswordRequest, Boolean, ExtraData>().apply {
                request = EditPasswordRequest.Builder()
                        .setPassword(password)
                        .setCaptcha(verifyCode)
                        .build()

                onSuccess {
                    view?.onUpdatePasswordSuccess()
                }

            }
        )
    }
}
