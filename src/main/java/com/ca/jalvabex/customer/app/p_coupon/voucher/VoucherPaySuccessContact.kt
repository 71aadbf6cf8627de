/*
 * Defines the contract for the voucher payment success screen, in which the presenter loads the
 * result for an order number and hands it to the view.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPaySuccessBean

interface VoucherPaySuccessContact {
    interface View : IView {

        fun paySuccessData(voucherPaySuccessBean : VoucherPaySuccessBean)
    }

    interface Presenter<V : View> : IPresenter<V> {
        fun requestVoucherPaySuccess(orderSn : String?)
    }
}
