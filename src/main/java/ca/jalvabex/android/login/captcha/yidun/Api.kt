/*
 * Declares the Retrofit endpoint that posts a captcha check request as the request body and emits
 * the server's wrapped response as an RxJava Observable.
 */
package ca.jalvabex.android.login.captcha.yidun

import ca.jalvabex.android.net.extension.annotations.Domain
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface Api {
    @Domain(domainKey = "userCenter")
    @POST(API_CHECK_CAPTCHA_YD)
    fun checkYDCaptchaCode(
        @Body request: CheckYDCaptchaRequest
    ): Observable<BaseResponse2<Any, ExtraData>>

    companion object {
        // The leading slash makes Retrofit resolve this path from the host root, not appended to
        // any base URL path.
        private const val API_CHECK_CAPTCHA_YD = "/api/common/captcha/pic/neteasePicVerify"
    }
}
