/*
 * Defines the contract for the voucher purchase history list. The presenter loads the first or the
 * next page, and the view shows the items, an empty state, or whether more data exists.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.model.VoucherPurchaseHistoryListBean

interface VoucherPurchaseHistoryContact {
    interface View : IView {
        fun showEmptyView()
        fun loadVoucherListDataComplete(historyListBean: List<VoucherPurchaseHistoryListBean>)
        fun loadMoreVoucherListDataComplete(historyListBean: List<VoucherPurchaseHistoryListBean>)
        /**
         * The flag reports whether another page can still be loaded after a load-more request.
         */
        fun loadMoreFinish(isMoreData: Boolean)
    }
    interface Presenter<V : View> : IPresenter<V> {
        fun requestPurchaseHistoryList()
        fun requestPurchaseHistoryMoreList()
    }
}
