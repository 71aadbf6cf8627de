/*
 * Keeps one shared instance, created on first access through the holder object, and picks which of
 * its two prebuilt captcha implementations to use. getCaptcha reads the type from
 * ApplicationMemory on each call, so a changed setting takes effect on the next call.
 */
package ca.jalvabex.android.login.captcha

import ca.jalvabex.android.login.captcha.jalvabex.FTCaptchaImpl
import ca.jalvabex.android.login.captcha.yidun.YDCaptchaImpl
import ca.jalvabex.common.cache.ApplicationMemory

/**
 * 验证码管理类，根据配置开关，决定显示那个类型的验证码
 */
class CaptchaManager {

    companion object {
        fun getInstance(): CaptchaManager = SingleHolder.holder
    }

    private object SingleHolder {
        val holder = CaptchaManager()
    }

    /**
     * Both implementations are created together with the manager and reused for every call.
     */
    private val ftCaptcha: CaptchaInterface = FTCaptchaImpl()
    private val ydCaptcha: CaptchaInterface = YDCaptchaImpl()

    fun getCaptcha(): CaptchaInterface {
        // Any captchaType other than JALVABEX's value, including unknown ones, falls back to the
        // Yidun captcha.
        return if (ApplicationMemory.getInstance().getCaptchaType() == CaptchaType.JALVABEX.type) {
            ftCaptcha
        } else {
            ydCaptcha
        }
    }
}
