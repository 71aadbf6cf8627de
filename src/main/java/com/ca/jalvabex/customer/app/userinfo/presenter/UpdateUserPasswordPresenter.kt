/*
 * Reuses the mobile-update code-sending flow for password changes, tags the request with a
 * different source and drops the same-number check.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import android.text.TextUtils
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.user.SendAuthCodeRequest

class UpdateUserPasswordPresenter : UpdateUserMobilePresenter() {
    override fun createSendAuthCodeRequest(
        countryCode: String?,
        countryName: String?,
        mobile: String
    ): SendAuthCodeRequest =
        SendAuthCodeRequest.Builder().setMobile(mobile)
            .setMobileCountryCode(countryCode)
            .setSource("change_password")
            .setMobileCountryName(countryName)
            .build()

    /**
     * Checks only for emptiness; unlike the parent, it accepts a number equal to the stored
     * contact mobile.
     */
    override fun checkMobile(mobile: String?): Boolean {
        return when {
            TextUtils.isEmpty(mobile) -> {
                showToast(R.string.user_info_tips_input_phone)
                false
            }
            else -> true
        }
    }
}
