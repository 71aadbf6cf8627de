/*
 * Reacts to a successful login by starting four follow-up tasks: a silent VIP-info refresh, a
 * language sync with the server, a Firebase user property, and a shared post-login hook. onLoginIn
 * runs them in that order. The VIP query and the language update only start requests, so their
 * results arrive after onLoginIn returns. The class is open and keeps one lazily built VIP use
 * case that is reused on every login handled by the same instance.
 */
package com.ca.jalvabex.customer.app.main.presenter

import android.content.Context

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.request.UpdateUserInfoRequest
import ca.jalvabex.android.login.usecase.api.LoginApiService
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.toJson
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.model.user.UserAccountVipBean

import com.ca.jalvabex.customer.app.mainv2.utils.LoginSuccessUtils
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.business.gioTracker.UserEventTracker
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.domain.user.QueryMineVipCardUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class AppLoginObserverCompat : LoginObserver {

    //查询用户VIP信息
    private val mQueryMineVipInfo: QueryMineVipCardUseCase by lazy {
        // Built on first use and reused for every later login on this instance.
        QueryMineVipCardUseCase(null, UserApiRepository())
    }

    override fun onLoginIn(paramMap: Map<String, String>?) {
        // The first two calls only start requests, so the analytics report and afterLoginSuccess
        // run without waiting for any response.
        queryUserVipInfo()
        updateUserLanguage()
        reportAnalyticsUserInfo()
        LoginSuccessUtils.afterLoginSuccess()
    }

    override fun onLoginOut() {

    }


    /**
     * 查询用户最新VIP信息（静默执行，不弹出任何提示）
     */
    private fun queryUserVipInfo() {
        // The type arguments mean the use case takes no input and yields a UserAccountVipBean.
        // Automatic API-error toasts are off and both toast callbacks return false, so a failure
        // shows nothing on screen.
        mQueryMineVipInfo.ktxExecute2Inner(UseCaseExecuteOption<Void, UserAccountVipBean, ExtraData>().apply {
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    private fun reportAnalyticsUserInfo() {
        // Sets the visitor flag from the current login state, then stores one Firebase user
        // property, app_open. Its value is a JSON object with the single key country_wechatID,
        // holding the country code and the id joined by an underscore, for example {country}_{id}.
        UserEventTracker.instance.setVisitorAppByLoginState(FTApplication.getApp())
        val eventParams = mutableMapOf(
            "country_wechatID" to "${ApplicationMemory.getInstance().getCountryCode()}_${ApplicationMemory.getInstance().getWechatId()}"
        )
        AnalyticsManager.getFirebaseServer()
            .setUserProperty("app_open", eventParams.toJson())
    }

    /**
     * 检查登录状态与 refresh token
     */
    private fun startSyncRefreshToken() {
        // Returns at once when no user is logged in.
        if (!UserInfoHolder.getmInstance().isLogin()) {
            return
        }
        UserInfoHolder.getmInstance().refreshToken.isNotNullOrEmptyOrBlank()
    }

    /**
     * 更新用户语言
     *
     */
    private fun updateUserLanguage() {
        // Runs only when cached user info exists. If userInfoBean is null, no request is sent.
        UserInfoHolder.getmInstance().userInfoBean?.let { userInfo ->
            //获取当前最新语言
            val changeLanguage = InternationalLanguageManager.instance
                .getCachedLanguageType(FTApplication.getApp() as Context)
            // Skips the network call when the language cached on the device already equals the one
            // stored on the user.
            if (changeLanguage == userInfo.lang) return
            // The request carries only the language field.
            val updateUserInfoRequest = UpdateUserInfoRequest.Builder().setLang(changeLanguage).build()
            val observable = FTRetrofitClientV3
                .serviceAdapterFactory
                .create(FTRetrofitClientV3.retrofitClient, LoginApiService::class.java)
                .updateUserInfo(updateUserInfoRequest)
            // The request runs on the io scheduler, and its callbacks are delivered on the main
            // thread.
            FTRetrofitClientV3.doHttpRequest(
                null,
                observable,
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                object :
                    BizResultObserver<UserInfoVoBean, ExtraData>() {

                    override fun success(result: BaseResponse2<UserInfoVoBean, ExtraData>?) {
                        // A successful response replaces the whole cached user info with the
                        // server copy. A null body leaves the cache unchanged.
                        result?.data?.let { userInfo ->
                            //更新用户信息
                            UserInfoHolder.getmInstance().userInfoBean = userInfo
                        }
                    }

                    // Errors are swallowed. The server keeps the old language until a later login
                    // runs this check again.
                    override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                        //失败提示不处理
                    }

                    override fun onBusinessError(
                        code: Int,
                        errMsg: String?,
                        result: BaseResponse2<UserInfoVoBean, ExtraData>?,
                    ) {
                        //失败提示不处理
                    }
                }
            )
        }
    }

}
