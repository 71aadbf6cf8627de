/*
 * Completes a phone number change after the SMS code is verified. The code, number and country
 * values go to ChangeBindPhoneUseCase. On a non-null success response, the cached user info is
 * replaced, an analytics event is recorded, a toast is shown and the user info page is brought
 * back to the top.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import android.content.Context
import android.content.Intent
import ca.jalvabex.common.entity.UserCenterInfo
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTracker
import com.ca.jalvabex.customer.app.userinfo.view.UserInfoV2Activity
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.domain.user.ChangeBindPhoneUseCase
import com.ca.jalvabex.domain.user.request.LoginCommonRequest

class UpdatePhoneInputVerifyCodePresenterV2 : UpdateUserSmsCodePresenter() {

    override fun businessSource(): String {
        return "change_bind_mobile"
    }

    private val apiRepository by lazy {
        UserApiRepository()
    }

    /**
     * Lazy, so the use case is built when the first verified code arrives, reading
     * lifecycleOwnerCompat at that moment rather than at construction.
     */
    private val mBindPhoneCase: ChangeBindPhoneUseCase by lazy {
        ChangeBindPhoneUseCase(
            lifecycleOwnerCompat,
            apiRepository
        )
    }

    override fun onCheckVerifyCodeComplete(
        verifyCode: String,
        mobile: String?,
        countryCode: String?,
        countryName: String?
    ) {
        mBindPhoneCase.ktxExecute2Inner(
            UseCaseExecuteOption<LoginCommonRequest, UserCenterInfo, ExtraData>().apply {
                request = LoginCommonRequest.Builder()
                        .mobile(mobile)
                        .captcha(verifyCode)
                        .mobileCountryCode(countryCode)
                        .mobileCountryName(countryName)
                        .build()

                onSuccess {
                    // A null response does nothing and leaves the user on this page. A response
                    // with null data still counts as success but keeps the old cached user info.
                    if (it != null) {
                        if (it.data != null) {
                            UserInfoHolder.getmInstance().setUserCenterBean(it.data!!)
                        }
                        GrowingIOUtils.initGrowingIo(GioBaseEventTracker.accountPagePhoneChangeSuccess())
                        R.string.user_info_modify_successfully.showToast()
                        view?.getPageContext()?.finishAndBackToUserInfoActivity()
                    }
                }
            }
        )
    }

    private fun Context.finishAndBackToUserInfoActivity() {
        val intent = Intent(
            this,
            UserInfoV2Activity::class.java
        ).createIntent().also {
            // CLEAR_TOP with SINGLE_TOP removes the activities above an existing
            // UserInfoV2Activity in the task and hands the intent to that instance instead of
            // creating a new one. This is what closes the current page when such an instance is in
            // the stack.
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
    }

}
