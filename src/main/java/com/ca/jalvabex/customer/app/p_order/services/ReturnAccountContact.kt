/*
 * Contract for the return-account action. The presenter sends the order number, refund phase,
 * refund number and business type. The view shows a result dialog flagged as success or failure,
 * and can finish its activity.
 */
package com.ca.jalvabex.customer.app.p_order.services

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface ReturnAccountContact {
    interface View : IView {
        fun displayReturnAccountDialog(
            title: String?,
            desc: String?,
            isReturnSuccess: Boolean
        )

        fun finishActivity()
    }

    interface Presenter : IPresenter<View> {
        fun returnAccount(
            orderSn: String?,
            orderRefundPhase: String?,
            refundNo: String?,
            businessType: Int?
        )
    }
}
