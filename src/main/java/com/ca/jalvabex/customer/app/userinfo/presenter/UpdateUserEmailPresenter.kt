/*
 * Checks an email address and sends it, with the given scene, as a profile update through the
 * inherited updateUserInfo.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import android.text.TextUtils
import ca.jalvabex.android.login.request.UpdateUserInfoRequest
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.userinfo.view.UpdateUserEmailView

class UpdateUserEmailPresenter : BasicUpdateUserInfoPresenter<UpdateUserEmailView>(),
    UpdateUserEmailPresenterInterface {
    override fun updateUserEmail(email: String?, scene: String?) {
        if (!checkEmail(email)) {
            return
        }
        updateUserInfo(UpdateUserInfoRequest.Builder().setEmail(email).setScene(scene).build())
    }

    private fun checkEmail(email: String?): Boolean {
        if (TextUtils.isEmpty(email)) {
            R.string.user_info_hint_email.showToast()
            return false
        }

        // Only the presence of "@" is checked: "a@" passes and "ab.c" is rejected with the
        // error-email toast. Null and "" were already turned away with the hint toast.
        if (!email!!.contains("@")){
            R.string.user_info_tip_error_email.showToast()
            return false
        }

        return true
    }
}
