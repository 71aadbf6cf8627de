package ca.jalvabex.android.login.captcha

import android.app.Activity

/**
 * 验证码接口
 * 根据选择的验证码类型，显示二次验证弹窗
 * */
interface CaptchaInterface {

    /**
     * 显示验证码弹窗
     */
    fun showCaptchaDialog(activity:Activity,checkSuccessBlock: (() -> Unit)? = null,checkFailedBlock: (() -> Unit)?,dismissBlock: (() -> Unit)? = null)

    /**
     * 关闭验证码弹窗
     */
    fun dismissCaptchaDialog()
}
