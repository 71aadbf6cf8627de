/*
 * Backs the login screen by resolving a default country code, logging in and requesting SMS codes.
 * Both network calls run through ktxExecute2Inner, each configured by a UseCaseExecuteOption.
 * Their use cases are built lazily from the view's lifecycle owner, so a view must be attached at
 * the first doLogin or getSmsCode. doLogin routes a successful response to one of five view
 * outcomes. getSmsCode replaces the common toast with a dialog for code errorCodeHistoricalUser.
 */
package ca.jalvabex.android.login.presenter

import android.content.Context

import ca.jalvabex.android.login.contact.FTLoginContact
import ca.jalvabex.android.login.request.LoginRequest
import ca.jalvabex.android.login.usecase.GetSMSCodeUseCase
import ca.jalvabex.android.login.usecase.LoginUseCase
import ca.jalvabex.common.area.AreaInfoLoader
import ca.jalvabex.common.area.model.CountryCodeBean
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.entity.UserCenterInfo
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.model.user.SendAuthCodeRequest
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean

class FTLoginPresenter : BasePresenter<FTLoginContact.View>(), FTLoginContact.Presenter {

    /**
     * 错误码1305：不弹通用toast，改为展示邀请码错误弹框，
     * 弹框文案为接口返回的message
     */
    private val errorCodeHistoricalUser = 1305

    /**
     * Built on first doLogin from the attached view's lifecycle owner, and view!! throws if no
     * view is attached then.
     */
    private val loginUseCase: LoginUseCase by lazy { LoginUseCase(view!!.pageLifecycleOwner) }

    private val getSMSCodeUseCase: GetSMSCodeUseCase by lazy { GetSMSCodeUseCase(view!!.pageLifecycleOwner) }
    override fun attachView(view: FTLoginContact.View) {
        super.attachView(view)
    }

    /**
     * Resolves the stored code for CANADA_COUNTRY_NAME via findCountryCode, using the application
     * context rather than a view context.
     */
    override suspend fun loadCountryCode(): CountryCodeBean {
        val countryCode = ApplicationMemory.getInstance().getCountryCode(CANADA_COUNTRY_NAME)

        return AreaInfoLoader.getInstance().findCountryCode(BaseApplication.getApplication() as Context, countryCode)
    }

    override fun doLogin(loginRequest: LoginRequest) {
        loginUseCase.ktxExecute2Inner(UseCaseExecuteOption<LoginRequest, UserCenterInfo, ExtraData>().apply {
            supportLogin = false
            request = loginRequest
            // Null response data leads to no view call. Data without userInfoVo is reported as a
            // failure using the request's code.
            onSuccess = {
                it?.apply {
                    (data as UserCenterInfo?)?.let { info ->
                        if (null == info.userInfoVo) {
                            view?.loginFailed(loginRequest.code)
                        } else {
                            // Flags are checked in a fixed order and the first true one wins. For
                            // example, isNeedMobile and isHasMore both true shows only the
                            // bind-phone view. A null flag counts as false because of the true ==
                            // comparison.
                            if (true == info.isNeedMobile) {
                                view?.showBindPhoneView(info)
                            } else if (true == info.isHasMore) {
                                view?.showAccountListView(info)
                            } else if (true == info.isNeedDeviceCheck) {
                                view?.startIdVerification(info)
                            } else {
                                view?.loginSuccess(info)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun getSmsCode(sendAuthCodeRequest: SendAuthCodeRequest) {
        getSMSCodeUseCase.ktxExecute2Inner(UseCaseExecuteOption<SendAuthCodeRequest, SendVerifyCodeResultBean, ExtraData>().apply {
            request = sendAuthCodeRequest
            // Returns true for every code except errorCodeHistoricalUser. For example, 1305 skips
            // the common toast and businessError shows the dialog, while any other code gets the
            // toast and no dialog.
            bizCommonToast = { errorCode -> errorCode != errorCodeHistoricalUser }
            businessError = { errorCode, msg, _ ->
                if (errorCode == errorCodeHistoricalUser) {
                    // A null message is shown as an empty string.
                    view?.showInviteCodeErrorDialog(msg ?: "")
                }
            }
            // Passes the original request together with the response data, which is cast to a
            // nullable SendVerifyCodeResultBean.
            onSuccess = {
                view?.getSmsCodeSuccess(sendAuthCodeRequest, it?.data as SendVerifyCodeResultBean?)
            }
        })
    }

    companion object {
        const val CANADA_COUNTRY_NAME = "CA"
    }
}
