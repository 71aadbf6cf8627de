/*
 * Presenter for the authentication edit page that inherits the ID-card upload flow and adds an
 * ID-card deletion request. attachView must run first, because it creates the use case the
 * deletion call needs. On success the cached user info is replaced with the server's copy and the
 * view is told the deletion finished. Business and API errors show the server message as a toast,
 * or a generic server-error string when none is given.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import ca.jalvabex.android.login.request.UpdateUserInfoRequest
import ca.jalvabex.android.login.usecase.UpdateUserInfoUseCase
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.userinfo.view.authentication.AuthenticationEditFragmentInterface

import jalvabex.common.android.prompt.toast.FTToast

class AuthenticationEditPresenter :
    BasicUploadUserIdCardPresenter<AuthenticationEditFragmentInterface>(),
    AuthenticationEditPresenterInterface {
    /**
     * Assigned in attachView, so calling startDeleteUserIdCard before attaching throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deleteIdCardCase: UpdateUserInfoUseCase

    override fun startDeleteUserIdCard(idCard: String) {
        val request = UpdateUserInfoRequest.Builder()
            .setIdCard("")
            .build()
        // The request runs with an inline observer that handles both error toasts and the success
        // update.
        deleteIdCardCase.execute(request,
            object : BizResultObserver<UserInfoVoBean, ExtraData>() {
                override fun onComplete() {
                    super.onComplete()
                }

                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<UserInfoVoBean, ExtraData>?
                ) {

                    // Falls back to the common server-error string when the message is null, empty
                    // or only whitespace.
                    if (!errMsg.isNullOrBlank()) {
                        showToast(errMsg)
                    } else {
                        showToast(R.string.common_server_error)
                    }
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun success(result: BaseResponse2<UserInfoVoBean, ExtraData>?) {
                    result?.data?.let {
                        // The cached user is replaced only when the response carries data, but the
                        // view is still notified when data is null; a detached view skips the
                        // callback.
                        UserInfoHolder.getmInstance().userInfoBean = it
                    }
                    view?.onDeletedIdCardSuccess()
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    if (!errMsg.isNullOrBlank()) {
                        showToast(errMsg)
                    } else {
                        showToast(R.string.common_server_error)
                    }
                }

                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isErrorToast(code: Int): Boolean {
                    // Only the ERROR_TOAST status code counts as an error toast.
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                override fun onErrorToast(msg: String?) {
                    // Uses the application context, so the toast does not depend on an attached
                    // view; a null message shows nothing.
                    msg?.let { FTToast.showToast(BaseApplication.getApplication(), it) }
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }
            })
    }

    override fun attachView(view: AuthenticationEditFragmentInterface) {
        super.attachView(view)
        // Each attach builds a fresh use case bound to the presenter's lifecycleOwnerCompat.
        deleteIdCardCase = UpdateUserInfoUseCase(lifecycleOwnerCompat)
    }
}
