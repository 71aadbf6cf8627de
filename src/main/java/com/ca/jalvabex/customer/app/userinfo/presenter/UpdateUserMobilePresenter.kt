/*
 * Sends an SMS verification code when the user binds a new mobile number. The view calls
 * requestSendVerifyCode, which strips dashes from the number and validates it through checkMobile.
 * It then builds the request through createSendAuthCodeRequest and runs the use case that
 * attachView created. Subclasses override those two open hooks to change the validation and the
 * request source.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import android.text.TextUtils
import ca.jalvabex.android.login.usecase.GetSMSCodeUseCase
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.userinfo.view.UpdateUserMobileView
import com.ca.jalvabex.model.user.SendAuthCodeRequest
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean

open class UpdateUserMobilePresenter : BasePresenter<UpdateUserMobileView>(),
    UpdateUserMobilePresenterInterface {
    /**
     * Created only in attachView, so calling requestSendVerifyCode before a view is attached
     * throws, because this lateinit property is still uninitialized.
     */
    private lateinit var sendAuthCodeCase: GetSMSCodeUseCase

    override fun attachView(view: UpdateUserMobileView?) {
        super.attachView(view)
        sendAuthCodeCase = GetSMSCodeUseCase(lifecycleOwnerCompat)
    }

    override fun requestSendVerifyCode(
        countryCode: String?,
        countryName: String?,
        mobile: String?
    ) {
        // Removes every dash before validation, so "138-0000-0000" becomes "13800000000". A null
        // mobile stops here without any toast.
        mobile?.replace(Regex("-"), "")?.let {
            if (checkMobile(it)) {
                sendVerifyCode(countryCode, countryName, it)
            }
        }
    }

    /**
     * Open hook whose source string labels which flow the code is requested for; the password
     * subclass replaces it.
     */
    open fun createSendAuthCodeRequest(
        countryCode: String?,
        countryName: String?,
        mobile: String
    ): SendAuthCodeRequest =
        SendAuthCodeRequest.Builder().setMobile(mobile)
            .setMobileCountryCode(countryCode)
            .setSource("change_bind_mobile")
            .setMobileCountryName(countryName)
            .build()

    open fun checkMobile(mobile: String?): Boolean {
        return when {
            TextUtils.isEmpty(mobile) -> {
                showToast(R.string.user_info_tips_input_phone)
                false
            }
            // Rejects a number equal to the contact mobile held by UserInfoHolder and shows a
            // toast instead of sending. TextUtils.equals also tolerates a null stored value.
            TextUtils.equals(
                mobile,
                UserInfoHolder.getmInstance().userInfoContactMobile
            ) -> {
                showToast(R.string.user_info_tips_input_phone_same)
                false
            }
            else -> true
        }
    }

    private fun sendVerifyCode(countryCode: String?, countryName: String?, mobile: String) {
        sendAuthCodeCase.ktxExecute2Inner(UseCaseExecuteOption<SendAuthCodeRequest, SendVerifyCodeResultBean, ExtraData>().apply {
            request = createSendAuthCodeRequest(countryCode, countryName, mobile)
            // Passes the dash-free mobile, not the raw input, back to the view along with the
            // response data, which may be null.
            onSuccess { result ->
                view?.onSendVerifyCodeSuccess(
                    countryCode,
                    countryName,
                    mobile,
                    result?.data
                )
            }
            // Business errors and API errors both end in the same failure callback, so the view
            // cannot tell them apart.
            businessError { _, _, _ ->
                view?.onSendVerifyCodeFail()
            }
            apiError { _, _, _ ->
                view?.onSendVerifyCodeFail()
            }
        })
    }
}
