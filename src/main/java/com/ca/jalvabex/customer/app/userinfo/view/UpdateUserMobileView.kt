/*
 * Callbacks the update screens implement for the verify-code flow: picking a country, a successful
 * send with its country, number and result, a failed send, and opening the code-entry page;
 * picking and failure default to doing nothing.
 */
package com.ca.jalvabex.customer.app.userinfo.view

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean

interface UpdateUserMobileView : IView {

    /**
     * 开启选择国家代码
     */
    fun startSelectedCountryCode() {}

    /**
     * 发送验证码成功
     */
    fun onSendVerifyCodeSuccess(
        countryCode: String?,
        countryName: String?,
        mobile: String,
        result: SendVerifyCodeResultBean?
    )

    /**
     * 发送短信验证码失败。
     */
    fun onSendVerifyCodeFail() {}

    /**
     * 跳转到验证码页面
     */
    fun startVerifyCodeActivity(
        countryCode: String?,
        countryName: String?,
        mobile: String,
        result: SendVerifyCodeResultBean?
    )
}
