/*
 * Defines the contract for the deliverer info screen. The presenter queries deliverer info,
 * creates a reward order, opens payment and re-checks the pay result. The view receives the
 * results and failures and shows reward error messages in a dialog.
 */
package com.ca.jalvabex.android.deliverer

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.order.deliverer.DelivererInfoData

interface DelivererInfoFragmentContact {
    interface View : IView {
        fun onQueryDelivererInfoResult(data: DelivererInfoData?)

        fun onQueryDelivererInfoFailed()

        /**
         * Supplies the activity for the payment SDK; when it returns null, the payment page is not
         * opened.
         */
        fun getFragmentActivity(): FragmentActivity?

        fun showRewardErrorDialog(errorMsg: String?)
    }

    interface Presenter : IPresenter<View> {
        fun queryDelivererInfo(orderSn: String)

        fun rewardDeliverer(orderSn: String, rewardAmount: String?, remarkCode: String?)

        fun queryRewardResult(orderSn: String)

        /**
         * 拉起支付sdk
         */
        fun launchPaymentSDK(orderSn: String, payNo: String)
    }
}
