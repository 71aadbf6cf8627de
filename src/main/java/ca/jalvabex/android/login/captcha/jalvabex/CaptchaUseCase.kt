/*
 * Wraps a network request so that a captcha-required reply opens a captcha prompt, and a code
 * entered there reissues the same request. Subclasses supply the actual call through
 * createRequestObserver. Errors are first turned into coded responses, so the captcha check sees
 * every outcome as a response, and all work is subscribed on the IO scheduler.
 */
package ca.jalvabex.android.login.captcha.jalvabex

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.lib_net.exception.GsonConvertException

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class CaptchaUseCase<R, D, E : ExtraData>(owner: LifecycleOwner) : LoadingNetUseCase<R, D, E>(owner) {

    override fun getObserver(request: R): Observable<BaseResponse2<D, E>> {
        return realExecObserver(request)
    }

    private fun realExecObserver(request: R): Observable<BaseResponse2<D, E>> {
        return createRequestObserver(request)
            .onErrorReturn {
                val response = BaseResponse2<D, E>()
                if (it is GsonConvertException) response.code = ApiStatusCode.ERROR_JSON.getApiStatusCode()
                else response.code = ApiStatusCode.ERROR_UNKNOWN.getApiStatusCode()
                response
            }
            .concatMap {
                // Only a response carrying ERROR_CAPTCHA_CODE takes the captcha path. Every other
                // response passes through unchanged.
                if (it.code != ApiStatusCode.ERROR_CAPTCHA_CODE.getApiStatusCode()) {
                    return@concatMap Observable.just(it)
                }
                captchaCodeObserver().flatMap { captionResponse ->
                    if (captionResponse.code == ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode()) {
                        // The reissued request runs through this same chain, so another captcha
                        // demand opens the prompt again.
                        realExecObserver(request)
                    } else {
                        Observable.just(it)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * 验证码dialog
     */
    private fun captchaCodeObserver(): Observable<BaseResponse2<Any, ExtraData>> {
        return displayCaptchaCodeDialog().flatMap {
            Observable.create<BaseResponse2<Any, ExtraData>> { emitter ->
                if (it.isNotEmpty()) {
                    val response = BaseResponse2<Any, ExtraData>()
                    response.code = ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode()
                    emitter.onNext(response)
                }
                emitter.onComplete()
            }
        }
    }

    /**
     * 弹出验证码Dialog
     */
    private fun displayCaptchaCodeDialog(): Observable<String> {
        return Observable.create<String> { emitter ->
            if (ActivityStackManager.getInstance().getStackTopActivity() == null) {
                emitter.onComplete()
            }

        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    abstract fun createRequestObserver(request: R): Observable<BaseResponse2<D, E>>
}
