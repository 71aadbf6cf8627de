/*
 * Backs the forgot-password screen by filling in a default country code and requesting an SMS
 * code. attachView must run before getSmsCode, because it builds the use case from the view's
 * lifecycle owner. loadDefaultCountryCode reads the stored code for CANADA_COUNTRY_NAME and
 * resolves it through AreaInfoLoader. It then hands the country code and name to the view on the
 * main thread. getSmsCode passes only successful responses to the view, and API or business errors
 * lead to no view call here.
 */
package ca.jalvabex.android.login.presenter

import android.content.Context

import ca.jalvabex.android.login.contact.FTLoginForgetPwdContact
import ca.jalvabex.android.login.usecase.GetSMSCodeUseCase
import ca.jalvabex.common.area.AreaInfoLoader
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.model.user.SendAuthCodeRequest
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean

import io.reactivex.android.schedulers.AndroidSchedulers

class FTLoginForgetPwdPresenter :
    BasePresenter<FTLoginForgetPwdContact.View>(),
    FTLoginForgetPwdContact.Presenter {


    /**
     * Set in attachView, so reading it before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getSMSCodeUseCase: GetSMSCodeUseCase

    override fun attachView(view: FTLoginForgetPwdContact.View) {
        super.attachView(view)
        getSMSCodeUseCase = GetSMSCodeUseCase(view.pageLifecycleOwner)
    }

    override fun loadDefaultCountryCode(context: Context) {
        // The stored code for CANADA_COUNTRY_NAME is the lookup key passed to
        // findItemByCountryName.
        var countryCode = ApplicationMemory.getInstance().getCountryCode(CANADA_COUNTRY_NAME)
        var obs =
            AreaInfoLoader.getInstance().findItemByCountryName(context, countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both the emitted wrapper and its content may be null, and only a present
                    // item updates the view.
                    if (it != null && it.get() != null) {
                        view?.updateCountryCode(it.get()!!.country_code, it.get()!!.country_name)
                    }
                }, { _: Throwable -> })
        // The subscription is registered with the base presenter rather than kept in a field.
        addSubscription(obs)
    }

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
                    val temp = view
                    if (temp == null) {
                        return
                    }

                }

                override fun success(result: BaseResponse2<SendVerifyCodeResultBean, ExtraData>?) {
                    // A response reaches getSmsCodeSuccess only while a view is attached and the
                    // response itself is non-null.
                    if (view != null && result != null) {
                        view?.getSmsCodeSuccess(result.data)
                    }
                }
            }
        )
    }

    companion object {
        const val CANADA_COUNTRY_NAME = "CA"
    }
}
