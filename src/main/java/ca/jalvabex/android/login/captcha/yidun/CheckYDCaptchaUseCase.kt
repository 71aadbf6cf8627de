/*
 * Runs the captcha check call through the loading use case base class, binding it to a lifecycle
 * owner. Every execute first disposes any still-pending check, so at most one request started here
 * is in flight and a stale response cannot reach the new observer.
 */
package ca.jalvabex.android.login.captcha.yidun

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import io.reactivex.Observable

class CheckYDCaptchaUseCase(owner: LifecycleOwner) :
    LoadingNetUseCase<CheckYDCaptchaRequest, Any, ExtraData>(owner) {

    override fun getObserver(request: CheckYDCaptchaRequest): Observable<BaseResponse2<Any, ExtraData>> {
       return FTRetrofitClientV3.getService(Api::class.java).checkYDCaptchaCode(request)
    }

    override fun execute(request:CheckYDCaptchaRequest, observer: BizResultObserver<Any, ExtraData>?) {
        // Must run before super.execute, which is assumed to replace disposable with the new
        // subscription; disposing afterwards would cancel the request just started.
        cancelRequest()
        super.execute(request, observer)
    }

    fun cancelRequest() {
        // disposable is null before the first execute, so the null check keeps the first call from
        // failing.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
