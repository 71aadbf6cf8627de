/*
 * Sends a caller-built UpdateUserInfoRequest through UpdateUserInfoUseCase. On success it saves
 * the returned UserInfoVoBean in the UserInfoHolder singleton and then passes it to the view.
 * attachView creates the use case from lifecycleOwnerCompat and must come before updateUserInfo.
 * Error handling goes through the same kind of BizResultObserver overrides as the contact-way
 * lookup, and only error-toast messages reach the user.
 */
package com.ca.jalvabex.customer.app.setting.presenter

import ca.jalvabex.android.login.request.UpdateUserInfoRequest
import ca.jalvabex.android.login.usecase.UpdateUserInfoUseCase
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.setting.view.OrderStatusPromptView
import jalvabex.common.android.prompt.toast.FTToast

class OrderStatusPromptV2Presenter : BasePresenter<OrderStatusPromptView>(), OrderStatusPromptIPresenter {

    /**
     * Lateinit; using it before attachView throws UninitializedPropertyAccessException.
     */
    lateinit var updateUserInfoUseCase: UpdateUserInfoUseCase

    override fun attachView(view: OrderStatusPromptView?) {
        super.attachView(view)
        updateUserInfoUseCase = UpdateUserInfoUseCase(lifecycleOwnerCompat)
    }

    override fun updateUserInfo(request: UpdateUserInfoRequest) {
        // The request is sent as given, with no checks or extra fields added here.
        updateUserInfoUseCase.execute(request,object : BizResultObserver<UserInfoVoBean, ExtraData>(){

            // These flags return fixed answers for the base observer to read.
            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun success(result: BaseResponse2<UserInfoVoBean, ExtraData>?) {
                // Skips the whole result, including the holder update, if the view has already
                // detached.
                if (!checkViewAttached()) return
                if (result != null && result.data != null) {
                    val userInfo = result.data!!
                    //更新本地数据
                    UserInfoHolder.getmInstance().userInfoBean = userInfo
                    view.updateUserInfoSuccess(userInfo)
                }
            }

            override fun isErrorToast(code: Int): Boolean {
                // Only the ERROR_TOAST status code is routed to onErrorToast.
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun onErrorToast(msg: String?) {
                // A null message shows nothing; the toast uses the application context, not the
                // view.
                if (msg != null) {
                    FTToast.showToast(BaseApplication.getApplication(), msg)
                }
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }

            // Empty, so neither a business error nor an API error changes the holder or reaches
            // the view.
            override fun onBusinessError(
                code: Int,
                errMsg: String?,
                result: BaseResponse2<UserInfoVoBean, ExtraData>?
            ) {
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
            }

        })
    }

}
