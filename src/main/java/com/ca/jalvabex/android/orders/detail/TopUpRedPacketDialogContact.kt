package com.ca.jalvabex.android.orders.detail

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.order.detail.OrderDetailSubmitTopUpRedPacketResultModel

/**
 * Contract of the rider top-up red packet dialog on the order detail page.
 */
interface TopUpRedPacketDialogContact {

    interface View : IView {
        fun onSubmitSuccess(data: OrderDetailSubmitTopUpRedPacketResultModel)
    }

    interface Presenter : IPresenter<View> {
        fun submitTopUpRedPacket(orderSn: String, businessType: String, amount: String, additionType: String?)
    }
}
