/*
 * Contract for the VIP purchase dialog: the view builds the request objects and receives results,
 * while the presenter fetches pre-order info and runs payment with start, complete and success
 * callbacks.
 */
package com.ca.jalvabex.android.vip.restaurant

import android.content.Context

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.vip.PayMethodData
import com.ca.jalvabex.model.vip.VipInfoRequest
import com.ca.jalvabex.model.vip.VipSimpleInfoData

interface BuyVipDialogFragmentContact {
    interface Presenter : IPresenter<View> {
        /** 获取预下单信息  */
        fun requestVipPreOrder(requestBlock: VipInfoRequest.() -> Unit)

        /** 支付 默认支付  */
        fun doPay(
            context: Context,
            payMethod: PayMethodData?,
            request: VipInfoRequest,
            onStart: () -> Unit,
            onComplete: () -> Unit,
            success: () -> Unit
        )
    }
    /**
     * Both request builders may return null, and the presenter then skips the request entirely.
     */
    interface View : IView {
        /** 用做发起是否可用 会员信息请求 */
        fun buildOrderRequest(): VipInfoRequest?

        /** 用做发起购买 会员信息请求 */
        fun buildCreateOrderRequest(): VipInfoRequest?

        /** 成功获取 */
        fun onLoadSuccess(data: VipSimpleInfoData)

        /** 购买成功 */
        fun onBuyVipSuccess()
    }
}
