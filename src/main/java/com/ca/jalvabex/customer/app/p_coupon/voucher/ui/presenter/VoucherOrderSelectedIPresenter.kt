/*
 * Fetches the vouchers and voucher packages usable for the current order and shows them, or shows
 * an empty view. The request body is read from the view itself when the call is made. The result
 * is shown only if it holds coupons or packages; an empty result, an API error and a business
 * error all show the empty view.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherOrderSelectedContact
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherApiRepository
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.usecase.OrderVoucherListUseCase

class VoucherOrderSelectedIPresenter : BasePresenter<VoucherOrderSelectedContact.View>(),
        VoucherOrderSelectedContact.Presenter<VoucherOrderSelectedContact.View> {

    private val repository: VoucherApiRepository by lazy {
        VoucherApiRepository()
    }

    private val voucherListUseCase: OrderVoucherListUseCase by lazy {
        OrderVoucherListUseCase(lifecycleOwnerCompat, repository)
    }

    /**
     * 订单-获取可用优惠券，order查询voucher可用的列表接口
     */
    override fun requestVoucherCouponsList() {
        voucherListUseCase.ktxExecute2 {
            // Read when the call is made; if the view has detached, the request is null.
            request = view?.getOrderRequestEntityRequest()
            onSuccess = { response ->
                val data = if (response?.data?.isHaveCouponsData() == true
                    || response?.data?.isHavePackagesData() == true
                ) {
                    response.data
                } else {
                    null
                }
                if (null != data) {
                    view?.updateVoucherCouponsView(data)
                } else {
                    view?.showEmptyView()
                }
            }
            apiError = { _, _, _ ->
                view?.showEmptyView()
            }
            businessError = { _, _, _ ->
                view?.showEmptyView()
            }
        }
    }

}
