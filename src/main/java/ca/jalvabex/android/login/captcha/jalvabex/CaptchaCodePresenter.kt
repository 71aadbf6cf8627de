/*
 * Sends a typed captcha code to the server through CheckCaptchaCodeUseCase and reports the outcome
 * to the attached view. A good response calls the success callback, and any API or business error
 * calls the failure callback.
 */
package ca.jalvabex.android.login.captcha.jalvabex

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import jalvabex.common.android.prompt.toast.FTToast

import ca.jalvabex.common.base.BaseApplication

class CaptchaCodePresenter : BasePresenter<CaptchaCodeContact.View>(), CaptchaCodeContact.Presenter {

    /**
     * Because the value is lazy, lifecycleOwnerCompat is read only when the first check starts,
     * not when the presenter is built.
     */
    private val checkCaptchaCodeUseCase by lazy { CheckCaptchaCodeUseCase(lifecycleOwnerCompat) }

    override fun checkCaptchaCode(code: String) {
        checkCaptchaCodeUseCase.execute(code, object : BizResultObserver<Any, ExtraData>() {
            override fun isApiErrorAutoToast(): Boolean = false
            override fun isSupportLogin(): Boolean = false
            override fun isServerError(throwable: Throwable?): Boolean = true

            override fun onComplete() {
                super.onComplete()
            }

            // API errors and business errors both end in checkCaptchaCodeFailed, so the view
            // cannot tell a network fault from a rejected code.
            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                view?.checkCaptchaCodeFailed()
            }

            override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<Any, ExtraData>?) {
                view?.checkCaptchaCodeFailed()
            }

            override fun success(result: BaseResponse2<Any, ExtraData>?) {
                view?.checkCaptchaCodeSuccess()
            }

            // A toast appears only when a message is supplied. A null message is ignored.
            override fun onErrorToast(msg: String?) {
                if (msg != null) {
                    FTToast.showToast(BaseApplication.getApplication(), msg)
                }
            }
            override fun isErrorToast(code: Int) = false
            override fun isBizCommonToast(code: Int) = false
        })
    }
}
