/*
 * Drives the recommendation-preference switch on the privacy screen by running two network use
 * cases and pushing each outcome to the attached PrivacyManagerIView. queryRecommendSwitch reads
 * the current state under the key "recommend". openRecommendSwitch and closeRecommendSwitch both
 * go through updateRecommendSwitch with a prebuilt request. Both use cases are created lazily from
 * lifecycleOwnerCompat, so each is built on its first call rather than when the presenter is
 * constructed. Results reach the view through view?, so nothing is pushed while no view is
 * attached.
 */
package com.ca.jalvabex.customer.app.setting.privacy.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.setting.privacy.model.PrivacyManagerData
import com.ca.jalvabex.customer.app.setting.privacy.usecase.QueryRecommendSwitchUseCase
import com.ca.jalvabex.customer.app.setting.privacy.usecase.UpdateRecommendSwitchUseCase
import com.ca.jalvabex.customer.app.setting.privacy.view.PrivacyManagerIView

import jalvabex.common.android.prompt.toast.FTToast

class PrivacyManagerPresenter : BasePresenter<PrivacyManagerIView>(), PrivacyManagerIPresenter {

    override fun attachView(view: PrivacyManagerIView?) {
        super.attachView(view)
    }

    /**
     * 1.请求API，查询推荐偏好开关状态
     */
    override fun queryRecommendSwitch() {
        // The string "recommend" is the request key sent to the query API, and the same key
        // appears in both update requests.
        queryRecommendSwitchUseCase.execute("recommend", object : BizResultObserver<PrivacyManagerData, ExtraData?>() {

            override fun success(result: BaseResponse2<PrivacyManagerData, ExtraData?>?) {
                // The switch shows on only when data.recommend equals 1. A null response, null
                // data, or a value such as 0 or 2 shows it off.
                view?.updateSwitch(result?.data?.recommend == 1)
            }

            override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<PrivacyManagerData, ExtraData?>?) {
                // A business or API failure shows the switch as on, not off, so enabled is the
                // fallback state when the query fails.
                view?.updateSwitch(true)
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                view?.updateSwitch(true)
            }

            // These overrides answer the observer base class's settings: login is supported, API
            // errors auto-toast, every business code gets the common toast, and every throwable
            // counts as a server error.
            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }

            override fun isErrorToast(code: Int): Boolean {
                // Only the code equal to ApiStatusCode.ERROR_TOAST's apiStatusCode is treated as
                // an error toast.
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            override fun onErrorToast(msg: String?) {
                // A null message shows nothing. Toasts use the application context, so they do not
                // depend on the attached view.
                if (msg != null) {
                    FTToast.showToast(BaseApplication.getApplication(), msg)
                }
            }

            override fun onComplete() {
                super.onComplete()
            }

        })
    }

    private val queryRecommendSwitchUseCase: QueryRecommendSwitchUseCase by lazy {
        QueryRecommendSwitchUseCase(lifecycleOwnerCompat)
    }

    /**
     * 1.请求API，关闭推荐偏好开关
     */
    override fun closeRecommendSwitch() {
        updateRecommendSwitch(UpdateRecommendSwitchUseCase.UpdateRecommendSwitchRequest.closeSwitchRequest)
    }

    /**
     * 1.请求API，打开推荐偏好开关
     */
    override fun openRecommendSwitch() {
        updateRecommendSwitch(UpdateRecommendSwitchUseCase.UpdateRecommendSwitchRequest.openSwitchRequest)
    }


    private val updateRecommendSwitchUseCase: UpdateRecommendSwitchUseCase by lazy {
        UpdateRecommendSwitchUseCase(lifecycleOwnerCompat)
    }

    /**
     * Sends the change and sets the view to the requested state through isOpen only after the
     * server reports success. The switch is never flipped before the response arrives.
     */
    private fun updateRecommendSwitch(switchRequest: UpdateRecommendSwitchUseCase.UpdateRecommendSwitchRequest) {
        updateRecommendSwitchUseCase.execute(switchRequest, object : BizResultObserver<Any?, ExtraData?>() {

            override fun success(result: BaseResponse2<Any?, ExtraData?>?) {
                // A null response or one whose isSuccess is false leaves the view as it was. For
                // example, a failed closeSwitchRequest does not turn the displayed switch off.
                if (result != null && result.isSuccess()) {
                    view?.updateSwitch(switchRequest.isOpen())
                }
            }

            // Unlike the query, failures here leave the view alone. The user learns of them only
            // through the toast settings below.
            override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<Any?, ExtraData?>?) {
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }

            override fun isErrorToast(code: Int): Boolean {
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            override fun onErrorToast(msg: String?) {
                if (msg != null) {
                    FTToast.showToast(BaseApplication.getApplication(), msg)
                }
            }

            override fun onComplete() {
                super.onComplete()
            }

        })
    }

}
