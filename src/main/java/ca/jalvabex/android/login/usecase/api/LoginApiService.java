/*
 * Declares the Retrofit endpoints for the account flows: login or register, account merge, token
 * refresh, phone binding, profile update, password reset, code verification, code sending by SMS,
 * voice or the send/v2 route, and the account list lookup. Each method returns an RxJava
 * Observable of BaseResponse2 that wraps the payload type plus ExtraData, so no request is made
 * until a caller subscribes. Each path constant sits beside the method that uses it. Most methods
 * carry a Domain key, "userCenter" for most and "gateway" for the token refresh, which alone is
 * also marked TokenAutoRefresh with enable set to false. Merge, bind and account list pass the
 * idToken as an explicit header.
 */
package ca.jalvabex.android.login.usecase.api;

import ca.jalvabex.android.login.bean.AccountInfoBean;
import ca.jalvabex.android.login.request.LoginRequest;
import ca.jalvabex.android.login.request.RefreshTokenRequest;
import ca.jalvabex.android.login.request.UpdateUserInfoRequest;
import ca.jalvabex.android.net.extension.annotations.Domain;
import ca.jalvabex.common.anotation.TokenAutoRefresh;
import ca.jalvabex.common.entity.RefreshTokenInfo;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.entity.UserInfoVoBean;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.domain.user.request.LoginCommonRequest;
import com.ca.jalvabex.model.user.SendAuthCodeRequest;
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations and the interface holds no logic, so
 * changing a path constant changes the request URL for every caller.
 */
public interface LoginApiService {

    //************************************ 登录注册服务 *********************************************/

    //合并账号
    String API_MERGE_USER = "api/usercenter/public/mergeUser";
    @Domain(domainKey = "userCenter")
    @POST(API_MERGE_USER)
    Observable<BaseResponse2<UserCenterInfo, ExtraData>> requestMergeAccount(@Header("idToken") String idToken);

    //登录 or 注册
    String API_LOGIN="api/usercenter/public/single/login";
    @Domain(domainKey = "userCenter")
    @POST(API_LOGIN)
    Observable<BaseResponse2<UserCenterInfo, ExtraData>> requestLogin(@Body LoginRequest request);


    //刷新账号的IdToken
    @TokenAutoRefresh(enable = false)
    @Domain(domainKey = "gateway")
    @POST("api/usercenter/public/refreshToken/post")
    Observable<BaseResponse2<RefreshTokenInfo, ExtraData>> requestRefreshToken(@Body RefreshTokenRequest request);


    //绑定手机号
    String API_BIND_MOBILE = "api/usercenter/public/bind/bindMobileQueryHasMore";
    /**
     * Sends the binding body and the idToken header together, and gets back the same
     * UserCenterInfo payload type that login returns.
     */
    @Domain(domainKey = "userCenter")
    @POST(API_BIND_MOBILE)
    Observable<BaseResponse2<UserCenterInfo, ExtraData>> requestBindMobile(@Body LoginCommonRequest request, @Header("idToken") String idToken);

    //完善/更新用户信息
    String UPDATE_USER_INFO = "api/usercenter/public/updateUserInfo";
    @Domain(domainKey = "userCenter")
    @POST(UPDATE_USER_INFO)
    Observable<BaseResponse2<UserInfoVoBean, ExtraData>> updateUserInfo(@Body UpdateUserInfoRequest request);


    //***************************************** 忘记密码相关 ***************************************/
    //忘记密码
    String API_FORGET_PWD_LOGIN = "api/usercenter/public/forgetPassword";
    @Domain(domainKey = "userCenter")
    @POST(API_FORGET_PWD_LOGIN)
    Observable<BaseResponse2<UserCenterInfo, ExtraData>> requestResetPwdLogin(@Body LoginCommonRequest request);

    //确认验证码
    String API_CONFIRM_VER_CODE = "api/usercenter/public/captcha/verify";
    /**
     * Only this endpoint returns a plain Boolean payload, the outcome of checking the submitted
     * code.
     */
    @Domain(domainKey = "userCenter")
    @POST(API_CONFIRM_VER_CODE)
    Observable<BaseResponse2<Boolean, ExtraData>> requestConfirmSMSCode(@Body LoginCommonRequest request);


    //******************************************** 获取验证码相关 **********************************/

    //sdk发送验证码
    String API_SEND_CODE = "/api/usercenter/public/captcha/send/v2";

    //短信接口
    String API_SEND_SMS_CODE = "/api/usercenter/public/captcha/send/sms";
    /**
     * This path, the voice path and the send/v2 path begin with a slash, so Retrofit resolves them
     * from the host root instead of appending them to the base URL's path as it does for the other
     * constants here.
     */
    @Domain(domainKey = "userCenter")
    @POST(API_SEND_SMS_CODE)
    Observable<BaseResponse2<SendVerifyCodeResultBean, ExtraData>> requestSendSMSCode(@Body SendAuthCodeRequest request);

    //语音验证码
    String API_SEND_VOICE_CODE = "/api/usercenter/public/captcha/send/phone";
    /**
     * Takes the same request type as the SMS call; only the path differs.
     */
    @Domain(domainKey = "userCenter")
    @POST(API_SEND_VOICE_CODE)
    Observable<BaseResponse2<SendVerifyCodeResultBean, ExtraData>> requestSendVoiceCode(@Body SendAuthCodeRequest request);


    //sdk发送验证码
    @Domain(domainKey = "userCenter")
    @POST(API_SEND_CODE)
    Observable<BaseResponse2<SendVerifyCodeResultBean, ExtraData>> requestSendAuthCode(@Body SendAuthCodeRequest request);


    /**
     * 查询账号信息
     */
    String API_QUERY_ACCOUNT = "api/orderservice/public/user/userRelated";
    /**
     * The only endpoint here without a Domain annotation and the only GET; the idToken header
     * identifies the user and the payload is a list of AccountInfoBean.
     */
    @GET(API_QUERY_ACCOUNT)
    Observable<BaseResponse2<List<AccountInfoBean>, ExtraData>> requestAccountList(@Header("idToken") String idToken);



}
