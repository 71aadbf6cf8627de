/*
 * Declares the Retrofit endpoint that checks a picture captcha code. The code is sent as the
 * picCode query parameter, and the call returns an Observable of the wrapped server response.
 */
package ca.jalvabex.android.login.captcha.jalvabex

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface Api {

    companion object {

        /**
         * 验证验证码
         */
        private const val API_CHECK_CAPTCHA = "/api/common/captcha/pic/checkCode"

    }

    /**
     * 验证验证码
     */
    @GET(API_CHECK_CAPTCHA)
    fun checkCaptchaCode(@Query("picCode") picCode: String): Observable<BaseResponse2<Any, ExtraData>>

}
