package ca.jalvabex.android.login.captcha

/**
 * File: CaptchaType.kt
 * 验证码类型
 */
enum class CaptchaType(val type: Int) {
    /**
     * The type values are compared against ApplicationMemory.captchaType, so they must not change.
     */
    JALVABEX(1),//饭团的
    YIDUN(0),//网易的
}
