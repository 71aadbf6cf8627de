/*
 * Loads the restaurant's discounts and voucher coupons and opens the all-discounts dialog on the
 * presenter's view when data arrives. The constructor flags answer the base observer's queries
 * about auto toasts, login support and server errors. Every business error code asks for the
 * common toast, and only the error-toast status code asks for an error toast, which onErrorToast
 * shows. API and business errors leave the view unchanged.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.RestaurantDiscountsAndVoucherCouponsBean
import jalvabex.common.android.prompt.toast.FTToast

/**
 * defaultSelectedVoucher is not read here and is passed as given to the dialog.
 */
class QueryRestaurantStoreOffersListObserver(
    private val apiErrorAutoToastEnabled: Boolean,
    private val supportLoginEnabled: Boolean,
    private val serverErrorEnabled: Boolean,
    private val presenter: MarketHomePresenter,
    private val defaultSelectedVoucher: Boolean
) : BizResultObserver<RestaurantDiscountsAndVoucherCouponsBean, ExtraData>() {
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
        result: BaseResponse2<RestaurantDiscountsAndVoucherCouponsBean, ExtraData>?
    ) {
    }

    override fun onComplete() {
        super.onComplete()
    }
    override fun isServerError(throwable: Throwable?): Boolean {
        return this.serverErrorEnabled
    }

    override fun success(result: BaseResponse2<RestaurantDiscountsAndVoucherCouponsBean, ExtraData>?) {
        // The dialog opens only when both the result and its data are non-null, and only if the
        // presenter still has a view.
        result?.data?.let {
            presenter.view?.showRestaurantAllDiscountsDialog(it,defaultSelectedVoucher)
        }
    }

    override fun isBizCommonToast(code: Int): Boolean {
        // Returns true for every code, unlike the coupon list observer.
        return true
    }

    override fun isErrorToast(code: Int): Boolean {
        // An error toast is requested only when the code equals the ERROR_TOAST status value.
        return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
    }

    /**
     * The toast uses the application context, and a null message is ignored.
     */
    override fun onErrorToast(msg: String?) {
        if (msg != null) {
            FTToast.showToast(BaseApplication.getApplication(), msg)
        }
    }
}
