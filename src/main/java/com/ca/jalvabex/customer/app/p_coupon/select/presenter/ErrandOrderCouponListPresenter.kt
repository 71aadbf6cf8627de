/*
 * Loads errand-order coupons for the selection screen. It asks the view for the order process id
 * and only calls ErrandOrderCouponUseCase when that id is not blank. On success it sends the
 * sectioned list and the current selection back to the view. A business error or an API error
 * shows a null list.
 */
package com.ca.jalvabex.customer.app.p_coupon.select.presenter

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.ktxExecute
import com.ca.jalvabex.customer.app.p_coupon.errand.ErrandOrderCouponUseCase
import com.ca.jalvabex.customer.app.p_coupon.errand.request.ErrandOrderCouponListRequest

class ErrandOrderCouponListPresenter : AbsOrderSelectCouponV3Presenter<String>() {

    /**
     * Built on first use, with the lifecycle owner available at that time.
     */
    private val errandOrderCouponUseCase by lazy { ErrandOrderCouponUseCase(getLifecycleOwnerCompat()) }
    override fun getCouponsList(selectedCouponId: String?, selectedCouponTypeName: String?) {
        // If the view is gone or the id is blank, nothing is requested and the view gets no
        // callback at all.
        view?.createCouponListRequest()
            ?.takeIf { it.isNotNullOrEmptyOrBlank() }
            ?.let { orderProcessId ->
                errandOrderCouponUseCase.ktxExecute(success = { response ->
                    view?.showCouponsListData(
                        couponsList = response?.data?.couponItemTypeList,
                        selectedCouponId = selectedCouponId,
                        selectedCouponTypeName = selectedCouponTypeName
                    )
                }, businessError = { _, _, _ ->
                    view?.showCouponsListData(null)
                }, apiError = { _, _, _ ->
                    view?.showCouponsListData(null)
                }, request = ErrandOrderCouponListRequest(orderProcessId))
            }
    }
}
