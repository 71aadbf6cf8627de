/*
 * Password change request with the new password and a captcha, built only through Builder, whose
 * chained setters fill fields that stay null if unset.
 */
package com.ca.jalvabex.domain.user.request

/**
 * 修改密码：新密码与验证码
 */
class EditPasswordRequest private constructor(val password: String?, val captcha: String?) {

    class Builder {
        private var password: String? = null
        private var captcha: String? = null

        fun setPassword(password: String?) = apply { this.password = password }

        fun setCaptcha(captcha: String?) = apply { this.captcha = captcha }

        fun build() = EditPasswordRequest(password, captcha)
    }
}
