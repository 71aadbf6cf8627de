/*
 * Loads a voucher package's detail and starts a purchase for it, sending each result to the
 * attached view. Both requests use one lazily built repository, and each goes through its own use
 * case, created on first use with the presenter's lifecycle owner. A successful response reaches
 * the view only when its data is non-null. API and business error callbacks are empty, so the view
 * is not told of failures.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.customer.app.p_coupon.voucher.VoucherDetailContact
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherApiRepository
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherDetailRequest
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.repository.VoucherPurchaseRequest
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.usecase.VoucherDetailUseCase
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.usecase.VoucherPurchaseUseCase

class VoucherDetailIPresenter : BasePresenter<VoucherDetailContact.View>(),
        VoucherDetailContact.Presenter<VoucherDetailContact.View> {

    /**
     * Created on first access and shared by both use cases below, so detail and purchase calls go
     * through one repository instance.
     */
    private val repository: VoucherApiRepository by lazy {
        VoucherApiRepository()
    }

    private val voucherDetailUseCase: VoucherDetailUseCase by lazy {
        VoucherDetailUseCase(lifecycleOwnerCompat, repository)
    }

    private val voucherPurchaseUseCase: VoucherPurchaseUseCase by lazy {
        VoucherPurchaseUseCase(lifecycleOwnerCompat, repository)
    }

    /**
     * 获取voucher详情
     */
    override fun requestVoucherDetail(restaurantId: String?, couponPackageId: String?) {
        voucherDetailUseCase.ktxExecute2 {
            // Null ids go into the request unchanged; this presenter does not check them.
            request = VoucherDetailRequest(restaurantId, couponPackageId)
            onSuccess = { response ->
                val data = response?.data
                if (null != data) {
                    // The safe call skips the update if the view has already detached.
                    view?.updateVoucherDetailView(data)
                }
            }
            apiError = { _, _, _ ->
            }
            businessError = { _, _, _ ->
            }
        }
    }

    /**
     * 购买查询
     */
    override fun requestVoucherPurchase(couponPackageId: String?, quantity: String?) {
        voucherPurchaseUseCase.ktxExecute2 {
            request = VoucherPurchaseRequest(couponPackageId, quantity)
            onSuccess = { response ->
                val data = response?.data
                if (null != data) {
                    // Hands the purchase data to the view to start payment; a response without
                    // data starts nothing.
                    view?.pullUpPayment(data)
                }
            }
            apiError = { _, _, _ ->
            }
            businessError = { _, _, _ ->
            }
        }
    }

}
