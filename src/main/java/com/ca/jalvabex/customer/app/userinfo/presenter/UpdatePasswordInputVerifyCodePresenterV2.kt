/*
 * Handles a verified SMS code for a password change. It opens InputPwdActivity with the code under
 * the key "verifyCode" and finishes this page.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import android.content.Intent
import ca.jalvabex.common.ktx.createIntent
import com.ca.jalvabex.customer.app.userinfo.view.InputPwdActivity

class UpdatePasswordInputVerifyCodePresenterV2 : UpdateUserSmsCodePresenter() {
    override fun businessSource(): String {
        return "change_password"
    }

    override fun onCheckVerifyCodeComplete(
        verifyCode: String,
        mobile: String?,
        countryCode: String?,
        countryName: String?
    ) {
        view?.getPageContext()?.let {
            it.startActivity(
                Intent(it, InputPwdActivity::class.java).createIntent("verifyCode" to verifyCode)
            )
        }
        // Runs even when no page context is available, in which case the page closes without
        // opening the password screen.
        view?.finishPageActivity()
    }
}
