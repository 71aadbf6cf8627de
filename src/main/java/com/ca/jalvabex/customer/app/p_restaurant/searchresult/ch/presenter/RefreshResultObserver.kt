/*
 * Receives the result of a refresh started by refreshResultAndRecommendRestaurantsData and passes
 * success to the presenter's resultAndRecommendRestaurantsSuccess, the same handler the first load
 * uses. The toast and login answers come from the constructor flags or from fixed rules.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.presenter

import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model.ChRestaurantsSearchInformationBean

import ca.jalvabex.common.base.BaseApplication
import jalvabex.common.android.prompt.toast.FTToast

/**
 * The presenter's refresh builds this observer with all three flags set to true.
 */
class RefreshResultObserver(
    private val autoToastOnApiError: Boolean,
    private val supportLogin: Boolean,
    private val serverError: Boolean,
    private val presenter: ChRestaurantsResultTakeoutPresenter,
) : BizResultObserver<ChRestaurantsSearchInformationBean, ExtraData>() {

    override fun isApiErrorAutoToast(): Boolean {
        return autoToastOnApiError
    }

    override fun isSupportLogin(): Boolean {
        return supportLogin
    }

    override fun isServerError(
        throwable: Throwable?,
    ): Boolean {
        return serverError
    }

    override fun success(
        response: BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>?,
    ) {
        presenter.resultAndRecommendRestaurantsSuccess(response)
    }

    /**
     * Only the ERROR_TOAST status code is treated as a toast error, and the toast itself needs a
     * non-null message.
     */
    override fun isErrorToast(code: Int): Boolean {
        return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
    }

    override fun onErrorToast(msg: String?) {
        msg?.let {
            FTToast.showToast(BaseApplication.getApplication(), msg)
        }
    }

    override fun isBizCommonToast(code: Int): Boolean {
        return true
    }

    /**
     * Both error callbacks are empty, so a failed refresh calls nothing on the presenter or the
     * view from this class.
     */
    override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {}

    override fun onBusinessError(
        code: Int,
        errMsg: String?,
        result: BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>?,
    ) {}
}
