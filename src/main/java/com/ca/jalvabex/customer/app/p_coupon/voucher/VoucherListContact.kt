/*
 * Defines the contract for the voucher list screen. The presenter loads the first page or the next
 * page, and the view shows the coupons, an empty state, or the end of paging for each case.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.coupon.Coupon

interface VoucherListContact {
    interface View : IView {
        fun showEmptyView()
        /**
         * The first-page callback also carries a nullable validCoupon string, which the more-page
         * callback does not have.
         */
        fun loadVoucherListDataComplete(couponsBean: List<Coupon>, validCoupon : String?, isLoadMore : Boolean)
        fun loadMoreVoucherListDataComplete(couponsBean: List<Coupon>, isLoadMore : Boolean)
        fun loadMoreFinish(isLoadMore : Boolean)
    }

    interface Presenter<V : View> : IPresenter<V> {
        fun requestVoucherList()
        fun requestVoucherMoreList()
    }
}
