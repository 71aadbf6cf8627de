/*
 * Uploads an ID card image and then saves the returned URL to the user profile. The view calls
 * onStartUploadIdCard once attachView has built the upload use case. The observer sends success to
 * uploadImageSuccess and both kinds of error to the failure lambdas. A non-blank URL triggers the
 * view's success callback, then the inherited updateUserInfo with a request that sets only the ID
 * card field.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import ca.jalvabex.android.login.request.UpdateUserInfoRequest
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.domain.user.UploadFileUseCaseCompat
import jalvabex.common.android.prompt.toast.FTToast

open class BasicUploadUserIdCardPresenter<V : UploadUserIdCardView> : BasicUpdateUserInfoPresenter<V>(),
    UploadUserIdCardPresenterInterface<V> {

    private val apiRepository by lazy {
        UserApiRepository()
    }

    /**
     * Set only in attachView, so calling onStartUploadIdCard before a view is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updateImageUseCase: UploadFileUseCaseCompat

    override fun attachView(view: V) {
        super.attachView(view)
        // Built after super.attachView, so it uses the lifecycleOwnerCompat the base presenter
        // holds at that point; attaching again replaces the use case.
        updateImageUseCase = UploadFileUseCaseCompat(lifecycleOwnerCompat, apiRepository)

    }

    override fun onStartUploadIdCard(image: String) {

        updateImageUseCase.execute(
            UploadFileUseCaseCompat.UploadFileRequest(
                image,
                UploadFileUseCaseCompat.UploadFileType.ID_CARD.type
            ),
            object : BizResultObserver<String, ExtraData>() {
                override fun isServerError(t: Throwable?): Boolean = true

                override fun isApiErrorAutoToast(): Boolean = true

                override fun isBizCommonToast(statusCode: Int): Boolean = true

                // Only the status equal to ApiStatusCode.ERROR_TOAST is treated as an error toast;
                // onErrorToast then shows its text with FTToast and skips a null text.
                override fun isErrorToast(statusCode: Int): Boolean =
                    statusCode == ApiStatusCode.ERROR_TOAST.apiStatusCode

                override fun onErrorToast(toast: String?) {
                    toast?.let { FTToast.showToast(BaseApplication.getApplication(), it) }
                }

                override fun isSupportLogin(): Boolean = true

                override fun onApiError(statusCode: Int, errMsg: String?, t: Throwable?) {
                    // API failures and business failures both end in a toast and
                    // onUploadIdCardFailed, through the two lambdas below.
                    updateImageThrowable(statusCode, errMsg, t)
                }

                override fun onBusinessError(
                    statusCode: Int,
                    errMsg: String?,
                    t: BaseResponse2<String, ExtraData>?
                ) {
                    uploadImageFailed(statusCode, errMsg, t)
                }

                override fun success(response: BaseResponse2<String, ExtraData>?) {
                    uploadImageSuccess(response)
                }
            }
        )
    }

    /**
     * Acts only when data is neither null nor blank, so the !! below never sees null; a response
     * with data "" or " " produces no view callback and no profile update.
     */
    val uploadImageSuccess: (BaseResponse2<String, ExtraData>?) -> Unit = {
        if (it?.data.isNullOrBlank().not()) {
            view?.onUploadIdCardSuccess()
            updateUserInfo(createUpdateUserInfoRequest(it?.data!!))
        }
    }

    /**
     * Shows the server message when it has non-blank text, else the common_server_error string;
     * for an errorMsg of "  " the generic string is shown. The view is told of the failure either
     * way, and updateImageThrowable below behaves the same.
     */
    val uploadImageFailed: (Int, String?, BaseResponse2<String, ExtraData>?) -> Unit =
        { _, errorMsg, _ ->
            if (!errorMsg.isNullOrBlank()) {
                errorMsg.showToast()
            } else {
                R.string.common_server_error.showToast()
            }
            view?.onUploadIdCardFailed()
        }


    val updateImageThrowable: (Int, String?, Throwable?) -> Unit = { _, errorMsg, _ ->
        if (!errorMsg.isNullOrBlank()) {
            errorMsg.showToast()
        } else {
            R.string.common_server_error.showToast()
        }
        view?.onUploadIdCardFailed()
    }

    private fun createUpdateUserInfoRequest(url: String): UpdateUserInfoRequest {
        return UpdateUserInfoRequest.Builder()
            .setIdCard(url)
            .build()
    }


}
