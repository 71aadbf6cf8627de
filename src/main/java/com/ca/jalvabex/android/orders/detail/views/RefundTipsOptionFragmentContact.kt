package com.ca.jalvabex.android.orders.detail.views

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

/**
 * Contract of the dialog where the user changes the tip of an order being refunded.
 */
interface RefundTipsOptionFragmentContact {

    interface View : IView {
        fun onRefundTipsSuccess()
    }

    interface Presenter : IPresenter<View> {
        fun doRefundTips(orderSn: String?, modifyAmount: String?, refundMode: Int?, refundPageSource: String?)
    }
}
