/*
 * Declares the view and presenter contract for checking an SMS verification code when updating
 * user info, building on the shared base SMS-code contract with check-result callbacks, page
 * finishing and the business source.
 */
package com.ca.jalvabex.customer.app.userinfo

import android.content.Context

import ca.jalvabex.android.login.contact.sms.BaseSmsCodeContact

interface UpdateUserSmsCodeContact {
    interface View : BaseSmsCodeContact.View {
        fun onCheckVerifyCodeFailed()

        fun onCheckVerifyCodeSuccess()

        fun finishPageActivity()

        fun getPageContext(): Context?
    }

    interface Presenter : BaseSmsCodeContact.Presenter<View> {
        /**
         * Takes the entered code together with the optional mobile number, country code and
         * country name.
         */
        fun startCheckVerifyCode(
            verifyCode: String, mobile: String?, countryCode: String?, countryName: String?
        )

        fun onCheckVerifyCodeComplete(
            verifyCode: String, mobile: String?, countryCode: String?, countryName: String?
        )

        fun businessSource(): String?
    }
}
