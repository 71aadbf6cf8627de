/*
 * Applies profile and token changes sent from the web page to the shared UserInfoHolder state. A
 * call with null or empty params is reported through the error callback. A call made while logged
 * out gets a fail result. Otherwise only fields carrying non-blank values are merged into the
 * stored user info bean, the bean is written back, and both tokens are optionally replaced. Keys
 * that are missing or blank leave existing values unchanged, and the reply is a success without
 * payload.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.user

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.report.HBReportManager
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.common.utils.UserInfoHolder

import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["updateUserInfo"])
class UpdateUserInfoPlugin : HBAsyncPluginImpl() {
    /**
     * These are the param keys read below. Values go through toString, so a non-string value such
     * as a number is also accepted.
     */
    companion object {
        private const val KEY_MOBILE_COUNTRY_CODE = "mobileCountryCode"
        private const val KEY_MOBILE_COUNTRY_NAME = "mobileCountryName"
        private const val KEY_MOBILE = "mobile"
        private const val KEY_BIRTHDAY = "birthday"
        private const val KEY_BIRTHDAY_CAN_MODIFIED = "birthDateCanModified"
        private const val KEY_EMAIL = "email"
        private const val KEY_ID_TOKEN = "idToken"
        private const val KEY_REFRESH_TOKEN = "refreshToken"
    }

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // An empty map is treated like null, so {} is reported as a parameter error and nothing is
        // changed.
        if (params.isNullOrEmpty()) {
            HBReportManager.instance.handleHybridException(
                error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            // The return is needed so that no update runs after the error has been reported.
            return
        }

        // The fail result carries a message asking the page to start login, and no state is
        // touched.
        if (!UserInfoHolder.getmInstance().isLogin) {
            callback?.callback(
                handleCallback,
                HBResultEntity.fail("客户端未登录，请拉起登录")
            )
            return
        }

        // If the holder has no bean, the apply block is skipped and null is written back below.
        val userInfoBean: UserInfoVoBean? = UserInfoHolder.getmInstance().userInfoBean
        userInfoBean?.apply {
            val email = params[KEY_EMAIL]?.toString()
            if (email.isNullOrEmptyOrBlank().not()) {
                this.email = email
            }
            val mobile = params[KEY_MOBILE]?.toString()
            val mobileCountryCode = params[KEY_MOBILE_COUNTRY_CODE]?.toString()
            val mobileCountryName = params[KEY_MOBILE_COUNTRY_NAME]?.toString()
            // The three mobile fields change together or not at all. If mobile and code are
            // present but the name is blank, none of them is updated.
            if (mobile.isNullOrEmptyOrBlank().not()
                && mobileCountryCode.isNullOrEmptyOrBlank().not()
                && mobileCountryName.isNullOrEmptyOrBlank().not()
            ) {
                this.contactMobile = mobile
                this.contactMobileCountryCode = mobileCountryCode
                this.contactMobileCountryName = mobileCountryName
            }
            val birthday = params[KEY_BIRTHDAY]?.toString()
            if (birthday.isNotNullOrEmptyOrBlank()) {
                this.birthday = birthday
            }
            // Any non-blank value other than "1" sets false, so "0" and "true" both disable
            // modification.
            val birthDateCanModified = params[KEY_BIRTHDAY_CAN_MODIFIED]?.toString()
            if (birthDateCanModified.isNotNullOrEmptyOrBlank()) {
                this.isBirthDateCanModified = birthDateCanModified == "1"
            }
        }

        // The merged bean is written back through the holder's setter after all field changes.
        UserInfoHolder.getmInstance().userInfoBean = userInfoBean
        val idToken = params[KEY_ID_TOKEN]?.toString()
        val refreshToken = params[KEY_REFRESH_TOKEN]?.toString()
        // Both tokens must be non-blank. Sending only one of them leaves both stored tokens as
        // they were.
        if (idToken.isNullOrEmptyOrBlank().not()
            && refreshToken.isNullOrEmptyOrBlank().not()
        ) {
            UserInfoHolder.getmInstance().setTokens(idToken, refreshToken)
        }
        // Success is reported even when no field or token actually changed.
        callback?.callback(
            handleCallback,
            HBResultEntity.success()
        )
    }

}
