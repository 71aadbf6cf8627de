/*
 * Handles the response of the restaurant coupon list request for the market home presenter. The
 * three constructor flags are returned as they are when the base observer asks about auto toasts,
 * login support and server errors. A success result goes straight to the presenter's view. API and
 * business errors cause no view update, and the only user message is a toast raised from
 * onErrorToast.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponListData
import jalvabex.common.android.prompt.toast.FTToast

class GetRestCouponInfoObserver(
    private val apiErrorAutoToastEnabled: Boolean,
    private val supportLoginEnabled: Boolean,
    private val serverErrorEnabled: Boolean,
    private val presenter: MarketHomePresenter
) : BizResultObserver<RestaurantCouponListData, ExtraData>() {
    /**
     * Returns the flag given at construction unchanged.
     */
    override fun isApiErrorAutoToast(): Boolean {
        return this.apiErrorAutoToastEnabled
    }

    override fun isSupportLogin(): Boolean {
        return this.supportLoginEnabled
    }

    override fun onApiError(
        code: Int,
        errMsg: String?,
        throwable: Throwable?
    ) {
    }

    override fun onBusinessError(
        code: Int,
        errMsg: String?,
        result: BaseResponse2<RestaurantCouponListData, ExtraData>?
    ) {
    }

    override fun onComplete() {
        super.onComplete()
    }
    /**
     * Answers with the constructor flag whatever the throwable is, including null.
     */
    override fun isServerError(throwable: Throwable?): Boolean {
        return this.serverErrorEnabled
    }

    override fun success(result: BaseResponse2<RestaurantCouponListData, ExtraData>?) {
        // Both the view and the result may be null: with no view nothing happens, and with a null
        // result the view receives null rather than an empty list.
        this.presenter.view?.updateRestGetCouponList(result?.data)
    }

    override fun onErrorToast(msg: String?) {
        // A null message shows nothing, and the toast uses the application context, so it does not
        // depend on the view still being attached.
        if (msg != null) {
            FTToast.showToast(BaseApplication.getApplication(), msg)
        }
    }

    /**
     * Returns false for every code.
     */
    override fun isBizCommonToast(code: Int): Boolean {
        return false
    }

    /**
     * Returns false for every code.
     */
    override fun isErrorToast(code: Int): Boolean {
        return false
    }
}
