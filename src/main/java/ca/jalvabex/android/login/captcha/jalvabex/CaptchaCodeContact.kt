/*
 * Pairs the view callbacks for a captcha check's outcome with the presenter call that starts a
 * check for a given code.
 */
package ca.jalvabex.android.login.captcha.jalvabex

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface CaptchaCodeContact {

    interface View : IView {
        fun checkCaptchaCodeSuccess()
        fun checkCaptchaCodeFailed()
    }

    interface Presenter : IPresenter<View> {
        fun checkCaptchaCode(code: String)
    }

}
