/*
 * After a payment, fetches voucher information for the given order number and passes it to the
 * view. The use case is built on the first request with the presenter's lifecycle owner and a
 * repository of its own. Only non-null data reaches the view. The error callbacks are empty, so a
 * failed request leaves the view unchanged.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherPaySuccessContact
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherApiRepository
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherPaySuccessRequest
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.usecase.VoucherPaySuccessUseCase

class VoucherPaySuccessIPresenter : BasePresenter<VoucherPaySuccessContact.View>(),
        VoucherPaySuccessContact.Presenter<VoucherPaySuccessContact.View> {

    private val repository: VoucherApiRepository by lazy {
        VoucherApiRepository()
    }

    private val voucherPaySuccessUseCase: VoucherPaySuccessUseCase by lazy {
        VoucherPaySuccessUseCase(lifecycleOwnerCompat, repository)
    }

    /**
     * 支付成功后获取优惠券信息
     */
    override fun requestVoucherPaySuccess(orderSn: String?) {
        voucherPaySuccessUseCase.ktxExecute2 {
            // A null orderSn goes into the request unchanged; this presenter does not check it.
            request = VoucherPaySuccessRequest(orderSn)
            onSuccess = { response ->
                val data = response?.data
                if (null != data) {
                    // Skipped if the view has already detached.
                    view?.paySuccessData(data)
                }
            }
            apiError = { _, _, _ ->
            }
            businessError = { _, _, _ ->
            }
        }
    }

}
