/*
 * Defines the view–presenter contract for the recharge success screen: the presenter looks up gift
 * text for a charge order, and the view displays the result.
 */
package com.ca.jalvabex.customer.app.payment.wallet

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.user.WalletRechargeSuccessModel

interface WalletRechargePaySuccessContact {
    interface View : IView {
        /** 更新优惠文案 */
        fun updateChargeGiftInfo(walletRechargeSuccessModel: WalletRechargeSuccessModel?)
    }

    interface Presenter : IPresenter<View> {
        /**查询充值优惠文本*/
        fun queryChargeGiftInfo(chargeOrderSn: String?)
    }
}
