/*
 * Generic presenter that sends a user-info update through UpdateUserInfoUseCase and reports the
 * result to any UpdateUserInfoView. attachView must run before updateUserInfo because it creates
 * the use case. A successful response with data replaces the cached user info in UserInfoHolder
 * before the view hears of success.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import ca.jalvabex.android.login.request.UpdateUserInfoRequest
import ca.jalvabex.android.login.usecase.UpdateUserInfoUseCase
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

open class BasicUpdateUserInfoPresenter<V : UpdateUserInfoView> : BasePresenter<V>(),
    UpdateUserInfoPresenterInterface<V> {

    /**
     * Initialized in attachView; using it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var updateUserInfoCase: UpdateUserInfoUseCase

    override fun attachView(view: V) {
        super.attachView(view)
        updateUserInfoCase = UpdateUserInfoUseCase(lifecycleOwnerCompat)
    }

    override fun updateUserInfo(request: UpdateUserInfoRequest) {
        updateUserInfoCase.execute(request, UpdateUserInfoObserver())
    }

    /**
     * Inner so it can reach the presenter's current view; a new instance is created for each
     * request.
     */
    inner class UpdateUserInfoObserver : BizResultObserver<UserInfoVoBean, ExtraData>() {

        override fun onBusinessError(
            code: Int,
            errMsg: String?,
            result: BaseResponse2<UserInfoVoBean, ExtraData>?
        ) {
            // Business errors lead to the same failed callback as API errors, and the code and
            // message are dropped.
            view?.updateUserInfoFailed()
        }

        override fun success(result: BaseResponse2<UserInfoVoBean, ExtraData>?) {
            // A success response without data neither updates the cache nor calls the view, so the
            // view receives no callback at all.
            if (result != null && result.data != null) {
                val data = result.data
                UserInfoHolder.getmInstance().userInfoBean = data
                view?.updateUserInfoSuccess()
            }
        }

        override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
            view?.updateUserInfoFailed()
        }
    }
}
