/*
 * Declares the Retrofit endpoints for user account, profile, wallet, membership, notification and
 * verification-code calls. Most methods return an RxJava Observable of BaseResponse2, so callers
 * must subscribe to get a result. The refresh-token, login and code-sending methods are suspend
 * functions that return the response directly and must be called from a coroutine. Request bodies
 * are mostly untyped maps whose keys are built by callers. Paths come from the constants after the
 * interface, and only some of them start with a slash.
 */
package com.ca.jalvabex.datasource.user

import ca.jalvabex.android.net.extension.annotations.Domain
import ca.jalvabex.common.anotation.TokenAutoRefresh
import ca.jalvabex.common.entity.RefreshTokenInfo
import ca.jalvabex.common.entity.UserCenterInfo
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.model.message.AllUnreadMessageCountModel
import com.ca.jalvabex.model.user.IntegralBean
import com.ca.jalvabex.model.user.LoginRequest
import com.ca.jalvabex.model.user.SendAuthCodeRequest
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean
import com.ca.jalvabex.model.user.UserAccountVipBean
import com.ca.jalvabex.model.user.UserHonorInfoModel
import com.ca.jalvabex.model.user.UserMineActivityModel
import com.ca.jalvabex.model.user.UserMineFavouriteModel
import com.ca.jalvabex.model.user.UserMineFunctionGroupModel
import com.ca.jalvabex.model.user.UserMineFunctionModel
import com.ca.jalvabex.model.user.UserMineInStorePayModel
import com.ca.jalvabex.model.user.WalletChargeGiftInfo
import com.ca.jalvabex.model.user.WalletRechargeBean
import com.ca.jalvabex.model.user.WalletRechargeCardData
import com.ca.jalvabex.model.user.WalletRechargeSuccessModel
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApiService {
    /**get user info*/
    @GET(GET_USER_INFO)
    @Domain(domainKey = "userCenter")
    fun getUserInfo(): Observable<BaseResponse2<UserInfoVoBean, ExtraData>>

    //退出登录
    @POST(LOGOUT)
    fun logout(): Observable<BaseResponse2<Void, ExtraData>>

    @Domain(domainKey = "userCenter")
    @POST(EDIT_PASSWORD)
    fun editPassword(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<Boolean, ExtraData>>

    /**update user info*/
    @Domain(domainKey = "userCenter")
    @POST(UPDATE_USER_INFO)
    fun updateUserInfo(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<UserInfoVoBean, ExtraData>>

    /** upload file */
    @Domain(domainKey = "userCenter")
    @POST(UPLOAD_FILE)
    fun uploadFile(@Body request: MultipartBody?): Observable<BaseResponse2<String, ExtraData>>

    /**
     * wallet
     */
    @POST(MINE_WALLET_INFO)
    fun getMineWalletInfo(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<WalletRechargeCardData, ExtraData>>

    /**
     * Activity
     */
    @POST(MINE_ACTIVITY_INFO)
    fun getMineActivityInfo(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<UserMineActivityModel, ExtraData>>

    /**
     * Integral(vip)
     */
    @POST(MINE_VIP_INFO)
    fun getMineVipInfo(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<UserAccountVipBean, ExtraData>>

    /**
     * mine asset
     */
    @POST(MINE_ASSET_INFO)
    fun getMineAssetInfo(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<UserMineFunctionModel, ExtraData>>

    /**
     * mine function group
     */
    @POST(MINE_FUNCTION_GROUP_INFO)
    fun getMineFunctionGroupInfo(): Observable<BaseResponse2<UserMineFunctionGroupModel, ExtraData>>

    /**
     * favourite
     */
    @POST(MINE_FAVOURITE_LIST)
    fun getFavouriteList(): Observable<BaseResponse2<List<UserMineFavouriteModel>, ExtraData>>

    /**
     * in pay store
     */
    @GET(MINE_IN_STORE_PAY_INFO)
    fun getMineInPayStoreInfo(): Observable<BaseResponse2<UserMineInStorePayModel, ExtraData>>

    /**
     * user message unread count
     */
    @POST(URL_USER_REMIND)
    fun getAccountCount(): Observable<BaseResponse2<AllUnreadMessageCountModel, ExtraData>>

    /**
     * user honor info
     */
    @GET(URL_USER_HONOR_INFO)
    fun queryUserHonorInfo():Observable<BaseResponse2<UserHonorInfoModel,ExtraData>>

    /**
     * charge
     */
    @POST(CHARGE_DETAIL_INFO)
    fun chargeInfo(@Body request: Map<String, @JvmSuppressWildcards Any?>):Observable<BaseResponse2<WalletRechargeBean,ExtraData>>

    /**
     * charge gift info
     */
    @POST(CHARGE_GIFT_INFO)
    fun chargeGiftInfo(@Body request: Map<String, @JvmSuppressWildcards Any?>):Observable<BaseResponse2<WalletChargeGiftInfo,ExtraData>>

    /**
     * Returns WalletRechargeSuccessModel, while chargeGiftInfo returns WalletChargeGiftInfo, so
     * the two paths are not interchangeable even though both take a caller-built map.
     */
    @POST(CHARGE_COMPLETED_GIFT_INFO)
    fun chargeCompletedGiftInfo(@Body request: Map<String, @JvmSuppressWildcards Any?>):Observable<BaseResponse2<WalletRechargeSuccessModel,ExtraData>>
    /**
     * 积分列表
     */
    @POST(INTEGRAL_LIST)
    fun queryIntegralList(@Body request: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards Any?>):Observable<BaseResponse2<IntegralBean,ExtraData>>

    /***
     * 系统通知上报
     */
    @POST(SYSTEM_NOTIFICATION_REPORT)
    fun reportSystemNotificationOperate(@Body request: Map<String, @JvmSuppressWildcards Any?>):Observable<BaseResponse2<Boolean,ExtraData>>

    /***
     * 换绑手机号
     */
    @POST(CHANGE_BIND_PHONE)
    fun changeBindMobile(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseResponse2<UserCenterInfo, ExtraData>>

    /**
     * Because this is a suspend function, Retrofit returns the deserialized body directly and
     * throws on a non-2xx status or a network failure instead of emitting an error. It is the only
     * method here with the gateway domain key and with TokenAutoRefresh set to enable = false. Its
     * body is a plain string-to-string map.
     */
    @TokenAutoRefresh(enable = false)
    @Domain(domainKey = "gateway")
    @POST(API_REFRESH_TOKEN)
    suspend fun requestRefreshToken(@Body request: Map<String, String>): BaseResponse2<RefreshTokenInfo, ExtraData>

    @POST(API_LOGIN)
    suspend fun login(@Body request: LoginRequest?): BaseResponse2<UserCenterInfo, ExtraData>

    /***
     * 公用验证码发送接口
     */
    @POST(API_SEND_CODE)
    suspend fun requestSendAuthCode(@Body sendAuthCodeRequest: SendAuthCodeRequest?): BaseResponse2<SendVerifyCodeResultBean, ExtraData>
    /**
     * 发送短信验证码
     */
    @POST(API_SEND_SMS_CODE)
    suspend fun requestSendSMSCode(@Body sendAuthCodeRequest: SendAuthCodeRequest?): BaseResponse2<SendVerifyCodeResultBean, ExtraData>
    /**
     * 发送语音验证码
     */
    @POST(API_SEND_VOICE_CODE)
    suspend fun requestSendVoiceCode(@Body sendAuthCodeRequest: SendAuthCodeRequest?): BaseResponse2<SendVerifyCodeResultBean, ExtraData>

}

/**
 * Paths without a leading slash, such as this one and the refresh-token and login paths, are
 * joined by Retrofit to the base URL's path, while paths starting with / replace it from the host
 * root. Example: with base path /v1/, api/x gives /v1/api/x but /api/x gives /api/x.
 */
const val API_CONFIRM_VER_CODE = "api/usercenter/public/captcha/verify"
const val API_REFRESH_TOKEN = "api/usercenter/public/refreshToken/post"
const val API_LOGIN = "api/usercenter/public/single/login"
const val API_SEND_CODE = "/api/usercenter/public/captcha/send/v2"
const val API_SEND_SMS_CODE = "/api/usercenter/public/captcha/send/sms"
const val API_SEND_VOICE_CODE = "/api/usercenter/public/captcha/send/phone"
/**
 * From here on the constants are private to this file and used only in the interface annotations;
 * the six above are public top-level constants.
 */
private const val CHANGE_BIND_PHONE = "/api/usercenter/public/change/mobile"
private const val CHARGE_COMPLETED_GIFT_INFO = "/api/tradebusiness/public/charge/chargeCompletedGiftInfo/v2"
private const val CHARGE_DETAIL_INFO = "/api/tradebusiness/public/charge/chargeInfo"
private const val CHARGE_GIFT_INFO = "/api/tradebusiness/public/charge/chargeGiftInfo"
private const val EDIT_PASSWORD = "/api/usercenter/public/editPassword"
private const val GET_USER_INFO = "/api/usercenter/public/queryUserInfo"
private const val INTEGRAL_LIST = "/api/task/public/userRestaurantScore/restaurantList"
private const val LOGOUT = "/api/usercenter/public/logout"
private const val MINE_ACTIVITY_INFO = "/api/search/public/user/activity"
private const val MINE_ASSET_INFO = "/api/search/public/user/entrance"
/**
 * Used by getFavouriteList, a POST that sends no body.
 */
private const val MINE_FAVOURITE_LIST = "/api/search/collect/restaurants/list/front"
private const val MINE_FUNCTION_GROUP_INFO = "/api/search/public/user/entranceGroupPanel"
private const val MINE_IN_STORE_PAY_INFO = "/api/lifeservice/public/index/in-store/personalCenter/entrance"
private const val MINE_VIP_INFO = "/api/membership/public/unauth/user_status/personal/info"
private const val MINE_WALLET_INFO = "/api/search/public/user/wallet"
private const val SYSTEM_NOTIFICATION_REPORT = "/api/search/public/unauth/push/report"
private const val UPDATE_USER_INFO = "/api/usercenter/public/updateUserInfo"
private const val UPLOAD_FILE = "/api/usercenter/public/uploadImg"
private const val URL_USER_HONOR_INFO = "/api/usercenter/public/annualUser"
/**
 * Backs getAccountCount, whose name does not match the remind segment of the path; search by
 * constant rather than method name when tracing this call.
 */
private const val URL_USER_REMIND = "/api/search/public/user/remind"
