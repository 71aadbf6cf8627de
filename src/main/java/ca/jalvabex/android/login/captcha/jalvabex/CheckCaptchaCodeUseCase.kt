/*
 * Runs the captcha check by sending the code string to the Api endpoint through the shared
 * Retrofit client, and returns the server's response stream unchanged.
 */
package ca.jalvabex.android.login.captcha.jalvabex

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable

class CheckCaptchaCodeUseCase(owner: LifecycleOwner) : NetUseCase<String, Any, ExtraData>(owner) {

    override fun getObserver(request: String): Observable<BaseResponse2<Any, ExtraData>> {
        return FTRetrofitClientV3.getService(Api::class.java).checkCaptchaCode(request)
    }
}
