/*
 * Updates the signed-in user's birthday and profile photo through use cases and reports the
 * outcome to the attached view. Changing the photo takes two requests: startUploadImage uploads
 * the local file, and its returned URL is passed to updateUserPhoto, which sends the profile
 * update. The birthday and photo updates share three handler lambdas: success stores the returned
 * UserInfoVoBean in UserInfoHolder and notifies the view, while business and API errors show a
 * toast and then notify failure. attachView must run before any update call, because it creates
 * both lateinit use cases.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import ca.jalvabex.android.login.request.UpdateUserInfoRequest
import ca.jalvabex.android.login.usecase.UpdateUserInfoUseCase
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.userinfo.view.UserInfoActivityView
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.domain.user.UploadFileUseCaseCompat
import com.jalvabex.utils.DateUtils
import jalvabex.common.android.prompt.toast.FTToast
import java.util.Date

class UserInfoPresenterV2Impl :
    BasePresenter<UserInfoActivityView>(), UserInfoPresenterInterface {

    /**
     * Created on first access, which happens in attachView; only the upload use case receives it.
     */
    private val apiRepository: UserApiRepository by lazy { UserApiRepository() }

    /**
     * Assigned in attachView; calling updateUserBirthday or updateUserPhoto before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var updateUserInfoUseCase: UpdateUserInfoUseCase

    private lateinit var updateImageUseCase: UploadFileUseCaseCompat

    override fun updateUserBirthday(birthday: Date) {
        // Only the birthday is set on the builder, formatted by DateUtils.convertTimestampToYMD,
        // so the request changes just that field.
        val request = UpdateUserInfoRequest.Builder().setBirthday(
            DateUtils.convertTimestampToYMD(
                birthday
            )
        ).build()

        updateUserInfoUseCase.execute(request, object : BizResultObserver<UserInfoVoBean, ExtraData>() {
            override fun success(result: BaseResponse2<UserInfoVoBean?, ExtraData>?) {
                updateUserInfoSuccess(result)
            }

            override fun onBusinessError(
                code: Int,
                errMsg: String?,
                result: BaseResponse2<UserInfoVoBean?, ExtraData>?
            ) {
                updateUserInfoFailed(code, errMsg, result)
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                updateUserInfoThrowable(code, errMsg, throwable)
            }

            override fun isApiErrorAutoToast(): Boolean = true

            override fun isSupportLogin(): Boolean = true

            override fun isServerError(throwable: Throwable?): Boolean = true

            // Returns true for exactly one code, ApiStatusCode.ERROR_TOAST's apiStatusCode;
            // onErrorToast then shows the message with the application context and does nothing
            // when it is null.
            override fun isErrorToast(code: Int): Boolean =
                code == ApiStatusCode.ERROR_TOAST.apiStatusCode

            override fun onErrorToast(msg: String?) {
                if (msg != null) {
                    FTToast.showToast(BaseApplication.getApplication(), msg)
                }
            }

            override fun isBizCommonToast(code: Int): Boolean = true
        })
    }

    /**
     * The profile is not changed here; updateUserPhoto runs only after the upload returns a
     * non-blank URL.
     */
    override fun uploadUserIcon(localPath: String) {
        startUploadImage(localPath)
    }

    /**
     * Receives the remote image URL, not a local path; in the upload flow it is the upload
     * response's data.
     */
    override fun updateUserPhoto(image: String) {
        val request = UpdateUserInfoRequest.Builder().setHeadImgUrl(image).build()

        updateUserInfoUseCase.execute(request, object : BizResultObserver<UserInfoVoBean, ExtraData>() {
            override fun success(result: BaseResponse2<UserInfoVoBean?, ExtraData>?) {
                updateUserInfoSuccess(result)
            }

            override fun onBusinessError(
                code: Int,
                errMsg: String?,
                result: BaseResponse2<UserInfoVoBean?, ExtraData>?
            ) {
                updateUserInfoFailed(code, errMsg, result)
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                updateUserInfoThrowable(code, errMsg, throwable)
            }

            override fun isApiErrorAutoToast(): Boolean = true

            override fun isSupportLogin(): Boolean = true

            override fun isServerError(throwable: Throwable?): Boolean = true

            override fun isErrorToast(code: Int): Boolean =
                code == ApiStatusCode.ERROR_TOAST.apiStatusCode

            override fun onErrorToast(msg: String?) {
                if (msg != null) {
                    FTToast.showToast(BaseApplication.getApplication(), msg)
                }
            }

            override fun isBizCommonToast(code: Int): Boolean = true
        })
    }

    private fun startUploadImage(image: String) {
        // Pairs the local file path with the HEADER upload type.
        val request = UploadFileUseCaseCompat.UploadFileRequest(
            image, UploadFileUseCaseCompat.UploadFileType.HEADER.type
        )
        updateImageUseCase.execute(request, object : BizResultObserver<String, ExtraData>() {
            override fun success(result: BaseResponse2<String?, ExtraData>?) {
                // A null response or blank URL ends the chain silently: no toast, and the view
                // gets neither a success nor a failure callback.
                if (result == null) return
                val data = result.data
                if (data.isNullOrBlank()) return
                // The uploaded image URL becomes the new profile photo
                updateUserPhoto(data)
            }

            override fun onBusinessError(
                code: Int,
                errMsg: String?,
                result: BaseResponse2<String?, ExtraData>?
            ) {
                // Upload failures only show a toast; unlike profile update failures, they never
                // call onUpdateUserInfoFailed on the view.
                if (errMsg.isNullOrBlank()) {
                    showToast(R.string.common_server_error)
                } else {
                    showToast(errMsg)
                }
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                if (errMsg.isNullOrBlank()) {
                    showToast(R.string.common_server_error)
                } else {
                    showToast(errMsg)
                }
            }

            override fun isApiErrorAutoToast(): Boolean = true

            override fun isSupportLogin(): Boolean = true

            override fun isServerError(throwable: Throwable?): Boolean = true

            override fun isErrorToast(code: Int): Boolean =
                code == ApiStatusCode.ERROR_TOAST.apiStatusCode

            override fun onErrorToast(msg: String?) {
                if (msg != null) {
                    FTToast.showToast(BaseApplication.getApplication(), msg)
                }
            }

            override fun isBizCommonToast(code: Int): Boolean = true
        })

    }

    /**
     * The handler lambdas are properties set during construction, so they already exist by the
     * time any observer callback runs.
     */
    private val updateUserInfoSuccess: (BaseResponse2<UserInfoVoBean?, ExtraData>?) -> Unit =
        { result: BaseResponse2<UserInfoVoBean?, ExtraData>? ->
            result?.data?.run {
                // The holder is replaced only when data is non-null, yet the view is told of
                // success even when the response or its data is null.
                UserInfoHolder.getmInstance().userInfoBean = this
            }
            view?.onUpdateUserInfoSuccess()
        }

    /**
     * The code and result are ignored. The toast falls back to common_server_error for null or
     * blank text, so errMsg of "" or "  " shows the fallback, while "Invalid date" is shown as
     * given.
     */
    private val updateUserInfoFailed: (Int, String?, BaseResponse2<UserInfoVoBean?, ExtraData>?) -> Unit =
        { code: Int, errMsg: String?, result: BaseResponse2<UserInfoVoBean?, ExtraData>? ->
            if (errMsg.isNullOrBlank()) {
                showToast(R.string.common_server_error)
            } else {
                showToast(errMsg)
            }
            view?.onUpdateUserInfoFailed()
        }

    /**
     * Handles transport-level errors the same way as business errors, and the throwable is not
     * inspected.
     */
    private val updateUserInfoThrowable: (Int, String?, Throwable?) -> Unit =
        { code: Int, errMsg: String?, throwable: Throwable? ->
            if (errMsg.isNullOrBlank()) {
                showToast(R.string.common_server_error)
            } else {
                showToast(errMsg)
            }
            view?.onUpdateUserInfoFailed()
        }

    override fun attachView(view: UserInfoActivityView?) {
        super.attachView(view)
        // Each attach builds new use case instances from lifecycleOwnerCompat, replacing any from
        // an earlier attach.
        updateUserInfoUseCase = UpdateUserInfoUseCase(lifecycleOwnerCompat)
        updateImageUseCase = UploadFileUseCaseCompat(lifecycleOwnerCompat, apiRepository)
    }
}
