/*
 * Wraps a network request so that a response carrying the captcha status code shows a captcha
 * dialog and, once the captcha passes, sends the request again. Subclasses supply the raw call
 * through createRequestObserver. getObserver hands it to realExecObserver, which turns stream
 * errors into responses with an error code and then checks each response's code.
 * displayCaptchaCodeDialog shows the dialog on the main thread, and captchaCodeObserver turns its
 * output into a success response. Responses with any other code pass through unchanged.
 */
package ca.jalvabex.android.login.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.login.captcha.CaptchaManager
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.common.base.request.BaseRequest
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.lib_net.exception.GsonConvertException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class AutoCheckCaptchaUseCase<R : BaseRequest, D, E : ExtraData>(owner: LifecycleOwner) :
    LoadingNetUseCase<R, D, E>(owner) {

    private companion object {
        /**
         * Response code that asks for a captcha; responses with any other code are returned to the
         * caller as they are.
         */
        private const val CAPTCHA_CODE = 2111
    }


    override fun getObserver(request: R): Observable<BaseResponse2<D, E>> {
        return realExecObserver(request)
    }

    private fun realExecObserver(request: R): Observable<BaseResponse2<D, E>> {
        val accuc = this
        // The request runs on the IO scheduler; the dialog part moves itself to the main thread
        // with its own subscribeOn.
        return createRequestObserver(request)
            .onErrorReturn {
                val responseData = BaseResponse2<D, E>()
                responseData.code = if (it is GsonConvertException) {
                    ApiStatusCode.ERROR_JSON.apiStatusCode
                } else {
                    ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                }
                responseData
            }.concatMap {
                when (it.getCode()) {
                    CAPTCHA_CODE -> {
                        // After a passed captcha the whole chain is built again by recursion, so a
                        // retried request that again gets the captcha code shows the dialog again.
                        accuc.captchaCodeObserver().flatMap { captionResponse ->
                            if (captionResponse.getCode() == ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode) {
                                //验证码重新请求
                                accuc.realExecObserver(request)
                            } else {
                                Observable.just(it)
                            }
                        }
                    }
                    else -> {
                        Observable.just(it)
                    }
                }
            }.subscribeOn(Schedulers.io())

    }

    private fun captchaCodeObserver(): Observable<BaseResponse2<Any, ExtraData>> {
        return displayCaptchaCodeDialog().flatMap {
            // Emits one success-coded response only for a non-empty value from the dialog, then
            // completes in either case.
            Observable.create<BaseResponse2<Any, ExtraData>> { emitter ->
                if (it.isNotEmpty()) {
                    emitter.onNext(BaseResponse2<Any, ExtraData>().apply {
                        code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                    })
                }
                emitter.onComplete()
            }
        }
    }

    private fun displayCaptchaCodeDialog(): Observable<String> {
        // Subscribed on the main thread because it shows a dialog.
        return Observable.create<String> { emitter ->
            val activity = ActivityStackManager.getInstance().getStackTopActivity()
            // With no top activity, or one that is finishing, there is nowhere to show the dialog,
            // so the stream completes without a value.
            if (activity == null || activity.isFinishing) {
                emitter.onComplete()
                return@create
            } else {
                // The first callback emits a value that captchaCodeObserver counts as a pass; the
                // last callback completes the stream; the third argument is passed as null.
                CaptchaManager.getInstance().getCaptcha().showCaptchaDialog(
                    activity, {
                        emitter.onNext("success")
                    }, null, {
                        emitter.onComplete()
                    })
            }
        }.subscribeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Builds the actual network call for the request; the captcha and error handling above wrap
     * it.
     */
    abstract fun createRequestObserver(request: R): Observable<BaseResponse2<D, E>>

}
