/*
 * Backs the ID verification screen by requesting an SMS code and passing successful results to the
 * view. The use case is created lazily from the view's lifecycle owner on the first getSmsCode
 * call. A view must therefore be attached by then, or view!! throws. API and business errors lead
 * to no view call.
 */
package ca.jalvabex.android.login.presenter

import ca.jalvabex.android.login.contact.FTLoginIdVerificationContact
import ca.jalvabex.android.login.usecase.GetSMSCodeUseCase
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.model.user.SendAuthCodeRequest
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean

class FTLoginIdVerificationPresenter : BasePresenter<FTLoginIdVerificationContact.View>(),
    FTLoginIdVerificationContact.Presenter {

    /**
     * The lazy value keeps the lifecycle owner of whichever view is attached at first use. A view
     * attached later still shares that first owner.
     */
    private val getSMSCodeUseCase by lazy { GetSMSCodeUseCase(view!!.pageLifecycleOwner) }
    override fun getSmsCode(sendAuthCodeRequest: SendAuthCodeRequest) {
        this.getSMSCodeUseCase.execute(
            sendAuthCodeRequest,
            object : BizResultObserver<SendVerifyCodeResultBean, ExtraData>() {

                override fun isSupportLogin(): Boolean {
                    return false
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {

                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<SendVerifyCodeResultBean, ExtraData>?
                ) {
                }

                override fun success(result: BaseResponse2<SendVerifyCodeResultBean, ExtraData>?) {
                    // Both the view and the response must be non-null before getSmsCodeSuccess is
                    // called.
                    if (view != null && result != null) {
                        view?.getSmsCodeSuccess(result.data)
                    }
                }
            }
        )
    }
}
