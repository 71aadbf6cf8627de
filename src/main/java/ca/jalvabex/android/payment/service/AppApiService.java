/*
 * Declares the Retrofit endpoint that sends an auth code, routed by the userCenter domain key. It
 * also holds the path constant for image uploads.
 */
package ca.jalvabex.android.payment.service;

import ca.jalvabex.android.net.extension.annotations.Domain;
import ca.jalvabex.android.payment.model.request.auth.PaymentSendAuthCodeRequest;
import ca.jalvabex.android.payment.net.beans.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppApiService {


    String API_UPLOAD_IMAGE = "/api/common/material/uploadImg";

    /**
     * With no leading slash, Retrofit resolves this path relative to the path of the base URL.
     */
    @POST("api/usercenter/public/captcha/send")
    @Domain(domainKey = "userCenter")
    Observable<BaseResponse> requestSendAuthCode(@Body PaymentSendAuthCodeRequest authRequest);
}
