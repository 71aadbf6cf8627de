/*
 * Defines the contract for picking vouchers on an order. The presenter asks the view for the
 * current order request and then returns the matching voucher coupons or an empty state.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherOrderSelectedBean

interface VoucherOrderSelectedContact {

    interface View : IView {
        fun updateVoucherCouponsView(voucherOrderSelectedBean: VoucherOrderSelectedBean)
        /**
         * This is nullable, so the presenter may get no order to query with.
         */
        fun getOrderRequestEntityRequest(): OrderRequestEntity?
        fun showEmptyView()
    }

    interface Presenter<V : View> : IPresenter<V> {
        fun requestVoucherCouponsList()
    }
}
