/*
 * Gives user screens one entry point for account, profile, wallet, message-count and login calls,
 * each forwarded to a single UserApiService method. The only state is the service proxy, built
 * once on first use from the shared FTRetrofitClientV3 client and factory and reused by every
 * call. Most calls return an RxJava Observable of BaseResponse2 for the caller to subscribe to.
 * Login and the three code-sending calls are suspend functions that return the BaseResponse2
 * itself. Map-based calls pass the caller's map through unchanged, while some query calls supply
 * an empty one.
 */
package com.ca.jalvabex.datasource.user.repositorys

import ca.jalvabex.common.entity.UserCenterInfo
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.user.UserApiService
import com.ca.jalvabex.model.message.AllUnreadMessageCountModel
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

@Suppress("UNCHECKED_CAST")
class UserApiRepository {


    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build one proxy. If
     * the factory returns something that is not a UserApiService, the cast throws
     * ClassCastException on that access and the property stays uninitialized, so the next access
     * runs the initializer again.
     */
    private val apiService: UserApiService by lazy {
        FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            UserApiService::class.java
        ) as UserApiService
    }

    fun queryMineActivityInfo(): Observable<BaseResponse2<UserMineActivityModel, ExtraData>> {
        // A new empty map is passed on every call, so no parameters come from this layer and
        // callers cannot add any; queryMineAssetInfo and queryMineVipInfo do the same.
        return apiService.getMineActivityInfo(mutableMapOf())
    }

    fun queryMineAssetInfo(): Observable<BaseResponse2<UserMineFunctionModel, ExtraData>> {
        return apiService.getMineAssetInfo(mutableMapOf())
    }

    fun queryMineFunctionGroupInfo(): Observable<BaseResponse2<UserMineFunctionGroupModel, ExtraData>> {
        // Unlike its neighbours, this service method takes no map at all.
        return apiService.getMineFunctionGroupInfo()
    }

    fun queryMineVipInfo(): Observable<BaseResponse2<UserAccountVipBean, ExtraData>> {
        return apiService.getMineVipInfo(mutableMapOf())
    }

    /**
     * The map is forwarded as given, and the Any? value type lets entries carry null values.
     */
    fun queryMineWalletInfo(request: Map<String, Any?>): Observable<BaseResponse2<WalletRechargeCardData, ExtraData>> {
        return apiService.getMineWalletInfo(request)
    }

    fun editUserPassword(editPasswordRequest: Map<String, Any?>): Observable<BaseResponse2<Boolean, ExtraData>> {
        return apiService.editPassword(editPasswordRequest)
    }

    fun changeBindMobile(request: Map<String, Any?>): Observable<BaseResponse2<UserCenterInfo, ExtraData>> {
        return apiService.changeBindMobile(request)
    }

    fun getUserInfo(): Observable<BaseResponse2<UserInfoVoBean, ExtraData>> {
        return apiService.getUserInfo()
    }

    /**
     * The data type is Void, so callers get no data object from a successful response.
     */
    fun logout(): Observable<BaseResponse2<Void, ExtraData>> {
        return apiService.logout()
    }

    /**
     * A null body is passed straight through; nothing here checks it.
     */
    fun uploadFile(request: MultipartBody?): Observable<BaseResponse2<String, ExtraData>> {
        return apiService.uploadFile(request)
    }

    fun queryMineInStorePayInfo(): Observable<BaseResponse2<UserMineInStorePayModel, ExtraData>> {
        return apiService.getMineInPayStoreInfo()
    }

    fun getMineFavouriteList(): Observable<BaseResponse2<List<UserMineFavouriteModel>, ExtraData>> {
        return apiService.getFavouriteList()
    }

    fun queryChargeCompletedGiftInfo(request: Map<String, Any?>): Observable<BaseResponse2<WalletRechargeSuccessModel, ExtraData>> {
        return apiService.chargeCompletedGiftInfo(request)
    }

    fun queryChargeGiftInfo(request: Map<String, Any?>): Observable<BaseResponse2<WalletChargeGiftInfo, ExtraData>> {
        return apiService.chargeGiftInfo(request)
    }

    fun queryChargeInfo(request: Map<String, Any?>): Observable<BaseResponse2<WalletRechargeBean, ExtraData>> {
        return apiService.chargeInfo(request)
    }

    /**
     * Push status is changed through the general user-info update call, so the keys the caller
     * puts in the map are what make this a push-status update, and the result is a whole
     * UserInfoVoBean.
     */
    fun updateAppPushStatus(request: Map<String, Any?>): Observable<BaseResponse2<UserInfoVoBean, ExtraData>> {
        return apiService.updateUserInfo(request)
    }

    fun reportSystemNotificationOperate(request: Map<String, Any?>): Observable<BaseResponse2<Boolean, ExtraData>> {
        return apiService.reportSystemNotificationOperate(request)
    }

    fun getAccountCount(): Observable<BaseResponse2<AllUnreadMessageCountModel, ExtraData>> {
        return apiService.getAccountCount()
    }

    fun queryUserHonorInfo(): Observable<BaseResponse2<UserHonorInfoModel, ExtraData>> {
        return apiService.queryUserHonorInfo()
    }
    /**
     * Must be called from a coroutine or another suspend function; it yields the response object
     * directly rather than an Observable, and a null request is handed on unchanged.
     */
    suspend fun login(request: LoginRequest?): BaseResponse2<UserCenterInfo, ExtraData> {
        return apiService.login(request)
    }

    /**
     * This call and the next two take the same request type and return the same result type,
     * differing only in which service method they reach.
     */
    suspend fun requestSendSMSCode(sendAuthCodeRequest: SendAuthCodeRequest?): BaseResponse2<SendVerifyCodeResultBean, ExtraData> {
        return apiService.requestSendSMSCode(sendAuthCodeRequest)
    }

    suspend fun requestSendVoiceCode(sendAuthCodeRequest: SendAuthCodeRequest?): BaseResponse2<SendVerifyCodeResultBean, ExtraData> {
        return apiService.requestSendVoiceCode(sendAuthCodeRequest)
    }

    suspend fun requestSendAuthCode(sendAuthCodeRequest: SendAuthCodeRequest?): BaseResponse2<SendVerifyCodeResultBean, ExtraData> {
        return apiService.requestSendAuthCode(sendAuthCodeRequest)
    }
}
