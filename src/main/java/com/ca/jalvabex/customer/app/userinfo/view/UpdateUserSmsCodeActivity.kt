/*
 * Runs the SMS code screen for updating a user's phone or password. startSmsCodeActivity packs the
 * phone, country and verify-code settings into intent extras and starts the screen. The presenter
 * is picked from activityFrom. Entering a code calls doNext, which asks the presenter to check it.
 * The presenter answers through onCheckVerifyCodeSuccess or onCheckVerifyCodeFailed, and may close
 * the page with finishPageActivity.
 */
package com.ca.jalvabex.customer.app.userinfo.view

import android.content.Context

import ca.jalvabex.android.login.view.sms.BaseSmsCodeActivity
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.createIntent

import com.ca.jalvabex.customer.app.userinfo.UpdateUserSmsCodeContact
import com.ca.jalvabex.customer.app.userinfo.presenter.UpdatePasswordInputVerifyCodePresenterV2
import com.ca.jalvabex.customer.app.userinfo.presenter.UpdatePhoneInputVerifyCodePresenterV2
import com.ca.jalvabex.customer.app.userinfo.presenter.UpdateUserSmsCodePresenter

class UpdateUserSmsCodeActivity :
    BaseSmsCodeActivity<UpdateUserSmsCodeContact.View, UpdateUserSmsCodePresenter>(),
    UpdateUserSmsCodeContact.View {
    companion object {
        fun startSmsCodeActivity(
            context: Context,
            activityFrom: String,
            phoneNum: String?,
            countryNum: String?,
            countryName: String?,
            verifyCodeType: String?,
            supportVerifyCodeTypes: ArrayList<String>?,
            countDownTime: Long?,
        ) {
            // The extra keys are plain string literals, so they must match exactly wherever the
            // screen reads these values back.
            context.startActivity(context.createIntent<UpdateUserSmsCodeActivity>(
                "INTENT_ACTIVITY_FROM" to activityFrom,
                "INTENT_PHONE_NUM" to phoneNum,
                "INTENT_COUNTRY_NUM" to countryNum,
                "INTENT_COUNTRY_NAME" to countryName,
                "INTENT_CURRENT_VERIFY_CODE_TYPE" to verifyCodeType,
                "INTENT_VERIFY_CODE_TYPES" to supportVerifyCodeTypes,
                "INTENT_COUNTDOWN_TIME" to countDownTime,
            ))
        }
    }

    override fun getPageContext(): Context = this

    override fun createFactory(): IPresenter.Factory<UpdateUserSmsCodePresenter> {
        return IPresenter.Factory {
            // For example, activityFrom "change_bind_mobile" gives the phone presenter, and any
            // other value falls through to the password presenter.
            when (activityFrom) {
                "change_bind_mobile" -> {
                    UpdatePhoneInputVerifyCodePresenterV2()
                }
                else -> {
                    UpdatePasswordInputVerifyCodePresenterV2()
                }
            }
        }
    }

    override fun onCheckVerifyCodeSuccess() {
        // The code is read again from the input view here, not carried over from doNext, so it is
        // whatever the view holds when the check succeeds.
        val smsCode = viewBinding.smsCodeInputView.smsCode
        supportPresenter.onCheckVerifyCodeComplete(smsCode, phoneNum, countryNum, countryName)
    }

    override fun onCheckVerifyCodeFailed() {
       verificationCodeError()
    }

    override fun finishPageActivity() {
       this.finish()
    }

    override fun doNext(smsCode: String?) {
        super.doNext(smsCode)
        // A null code is sent as an empty string, and super.doNext runs before the presenter
        // starts its check.
        supportPresenter.startCheckVerifyCode(smsCode ?: "", phoneNum, countryNum, countryName)
    }
}
