/*
 * Loads the IM conversation list into the view and, if the IM SDK reports that
 * BusinessOptions.userId is not logged in, starts an IM login whose callback reloads the list.
 * getIMMessageList always queries once right away, so a login that succeeds leads to a second
 * query. One shared callback instance is registered through loginIM. It removes itself after
 * success or error, and detachView removes it too. Non-empty data goes to updateIMMessageList,
 * null or empty data shows the empty view, and business or API errors show the error view.
 */
package com.ca.jalvabex.customer.app.message_v2.presenter

import ca.jalvabex.android.im.api.FTIMSDKManager
import ca.jalvabex.android.im.api.LoginCallback
import ca.jalvabex.android.im.business.config.BusinessOptions
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxSilentExecute2

import com.ca.jalvabex.customer.app.im.helper.IMSdkHelper
import com.ca.jalvabex.customer.app.message_v2.IMMessageListContactV2
import com.ca.jalvabex.domain.message.IMLocalLifeMessageUseCase
import com.ca.jalvabex.domain.message.MyMessageRequest

class IMMessageListPresenterV2 : BasePresenter<IMMessageListContactV2.View>(),
    IMMessageListContactV2.Presenter {

    /**
     * Built lazily, so lifecycleOwnerCompat is read on first use rather than when the presenter is
     * constructed.
     */
    private val imMessageUseCase: IMLocalLifeMessageUseCase by lazy { IMLocalLifeMessageUseCase(lifecycleOwnerCompat) }

    /**
     * A single lazy instance, so the object handed to loginIM is the same one that
     * removeLoginCallback later unregisters.
     */
    private val imLoginCallbackImpl: IMLoginCallbackImpl by lazy {
        IMLoginCallbackImpl()
    }

    override fun getIMMessageList() {
        queryIMMessageList()
        //没登录的话要进行登录操作，登录后刷新界面
        if (!FTIMSDKManager.getInstance().isLogin(BusinessOptions.userId)) {
            IMSdkHelper.getInstance().loginIM(imLoginCallbackImpl)
        }
    }

    override fun detachView() {
        super.detachView()
        // Unregisters the callback so that a login finishing after detach does not trigger a list
        // query.
        FTIMSDKManager.getInstance().removeLoginCallback(imLoginCallbackImpl)
    }

    /**
     * 查询IM列表
     */
    private fun queryIMMessageList() {
        imMessageUseCase.ktxSilentExecute2 {
            request = MyMessageRequest()
            onSuccess = {
                if (it != null && !it.data.isNullOrEmpty()) {
                    view?.updateIMMessageList(it.data)
                } else {
                    //数据为空显示空白页即可
                    view?.showEmptyView()
                }
            }
            businessError = { _, _, _ ->
                view?.showErrorView()
            }
            apiError = { _, _, _ ->
                view?.showErrorView()
            }
            supportLogin = false
        }
    }

    /**
     * Declared inner so it can call queryIMMessageList and refer to the presenter's
     * imLoginCallbackImpl.
     */
    inner class IMLoginCallbackImpl : LoginCallback {
        override fun onLoginSuccess() {
            queryIMMessageList()
            //登录成功后移除callback
            FTIMSDKManager.getInstance().removeLoginCallback(imLoginCallbackImpl)
        }

        override fun onLoginError(code: Int, msg: String?) {
            // On error the callback is only removed, and the view keeps whatever the first query
            // showed.
            FTIMSDKManager.getInstance().removeLoginCallback(imLoginCallbackImpl)
        }
    }
}
