/*
 * Retrofit endpoints for picture captchas: a streaming GET of any URL passed in, and a check of a
 * typed code sent as the picCode query parameter.
 */
package ca.jalvabex.android.login.captcha;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonApiService {
    /*创建图形验证码*/
        String API_CREATE_CAPTCHA = "/api/common/captcha/pic/createCode";
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    String API_CHECK_CAPTCHA = "api/common/captcha/pic/checkCode";

    /*校验图形验证码*/
    @GET(API_CHECK_CAPTCHA)
    Observable<BaseResponse2<Object, ExtraData>> checkCaptchaCode(@Query("picCode") String picCode);
}
