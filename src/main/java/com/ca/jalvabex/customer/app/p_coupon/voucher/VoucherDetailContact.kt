/*
 * Defines the contract for the voucher detail screen, in which the presenter loads a restaurant's
 * coupon package detail or buys a quantity of it. The view then renders that detail or starts
 * payment with the purchase result.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherDetailBean
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPurchaseBean

interface VoucherDetailContact {
    interface View : IView {

        fun updateVoucherDetailView(voucherDetailBean: VoucherDetailBean)
        fun pullUpPayment(voucherPurchaseBean: VoucherPurchaseBean)
    }

    interface Presenter<V : View> : IPresenter<V> {
        fun requestVoucherDetail(restaurantId: String?, couponPackageId: String?)
        /**
         * The quantity is passed as a nullable string, not a number; any conversion is left to the
         * implementation.
         */
        fun requestVoucherPurchase(couponPackageId: String?, purchaseQuantity: String?)
    }
}
