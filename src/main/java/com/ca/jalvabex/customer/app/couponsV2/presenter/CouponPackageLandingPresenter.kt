/*
 * Loads a coupon package's detail and submits its purchase for the landing screen. Each request
 * goes through a use case bound to the presenter's lifecycle owner and an anonymous
 * BizResultObserver. That observer's overrides set the toast and login behaviour and choose which
 * view method runs. The detail load moves the view into its content, empty or error state. A
 * purchase forwards the returned data to the view on success, and its failure overrides make no
 * view call.
 */
package com.ca.jalvabex.customer.app.couponsV2.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.couponsV2.usecase.PurchaseCouponPackageUseCase
import com.ca.jalvabex.customer.app.couponsV2.usecase.QueryCouponPackageDetailUseCase
import com.ca.jalvabex.customer.app.couponsV2.view.CouponPackageLandingIPresenter
import com.ca.jalvabex.customer.app.couponsV2.view.CouponPackageLandingIView
import com.ca.jalvabex.model.coupon.CouponPackageDetailBean
import com.ca.jalvabex.model.coupon.PurchaseCouponPackageBean

import jalvabex.common.android.prompt.toast.FTToast

class CouponPackageLandingPresenter : BasePresenter<CouponPackageLandingIView>(),
    CouponPackageLandingIPresenter {

    /**
     * Both use cases are lazy, so each is built on its first request and then reused for every
     * later call.
     */
    private val queryCouponPackageDetailUseCase by lazy { QueryCouponPackageDetailUseCase(lifecycleOwnerCompat) }
    private val purchaseCouponPackageUseCase by lazy { PurchaseCouponPackageUseCase(lifecycleOwnerCompat) }

    override fun getPackageDetailData(couponPackageId: String?) {
        queryCouponPackageDetailUseCase.execute(
            couponPackageId,
            object : BizResultObserver<CouponPackageDetailBean, ExtraData>() {
                // Network or API failures and business failures alike end in showErrorView, so the
                // screen has a single error state.
                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    view?.showErrorView()
                }

                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }

                // Returns false for every code, whereas the purchase observer below treats
                // ERROR_TOAST as a toast code.
                override fun isErrorToast(code: Int): Boolean {
                    return false
                }

                override fun onErrorToast(msg: String?) {
                    msg?.let {
                        FTToast.showToast(BaseApplication.getApplication(), it)
                    }
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<CouponPackageDetailBean, ExtraData>?) {
                    view?.showErrorView()
                }

                // A successful response whose data field is null shows the empty view rather than
                // content.
                override fun success(result: BaseResponse2<CouponPackageDetailBean, ExtraData>?) {
                    val data = result?.data
                    if (data != null) {
                        view?.showContentView(data)
                    } else {
                        view?.showEmptyView()
                    }
                }

                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun onComplete() {
                    super.onComplete()
                }

            }

        )
    }

    override fun purchaseCouponPackage(couponPackageId: String?) {
        // A null id makes the call a no-op: no request is sent and the view gets no callback.
        if (couponPackageId != null) {
            purchaseCouponPackageUseCase.execute(
                couponPackageId,
                object : BizResultObserver<PurchaseCouponPackageBean, ExtraData>() {
                    // With this and onBusinessError left empty, the view hears only about success,
                    // and any failure feedback comes through the toast settings below.
                    override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {}

                    override fun isServerError(throwable: Throwable?): Boolean {
                        return true
                    }

                    override fun isErrorToast(code: Int): Boolean {
                        // Only the ERROR_TOAST status code counts as a toast error here, shown
                        // through onErrorToast.
                        return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                    }

                    override fun onErrorToast(msg: String?) {
                        msg?.let {
                            FTToast.showToast(BaseApplication.getApplication(), it)
                        }
                    }

                    override fun isBizCommonToast(code: Int): Boolean {
                        return true
                    }

                    override fun isSupportLogin(): Boolean {
                        return true
                    }

                    override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<PurchaseCouponPackageBean, ExtraData>?) {

                    }

                    override fun success(result: BaseResponse2<PurchaseCouponPackageBean, ExtraData>?) {
                        // The data may be null and is passed to the view unchecked.
                        view?.purchaseCouponPackageSuccess(result?.data)
                    }

                    override fun isApiErrorAutoToast(): Boolean {
                        return true
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }
                }
            )
        }
    }

}
