/*
 * Defines the view–presenter contract for the wallet recharge screen. The presenter loads recharge
 * info, fetches gift coupons for a chosen amount and creates the recharge order. The view renders
 * those results, the selected amount, the loading skeleton, server errors and the jump to the
 * order complete page.
 */
package com.ca.jalvabex.customer.app.payment.wallet

import android.content.Context

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.order.success.OrderPaySuccessModel
import com.ca.jalvabex.model.user.WalletChargeGiftInfo
import com.ca.jalvabex.model.user.WalletRechargeBean

interface WalletRechargeContact {
    /**
     * getFragmentActivity is declared non-null, so an implementation must always be able to supply
     * an activity.
     */
    interface View : IView {
        fun showSkeletonScreen()

        fun hideSkeletonScreen()

        /**展示充值信息*/
        fun showRechargeView(rechargeBean: WalletRechargeBean?)

        /**更新选中金额的view*/
        fun updateAmountSelected(amountId: String?)

        /** 更新赠送多少金额的view */
        fun updateCouponView(couponData: WalletChargeGiftInfo?)

        /** 跳转订单完成页 */
        fun startOrderCompleteActivity(
            orderSn: String?,
            data: OrderPaySuccessModel?
        )

        /**显示展示服务错误view*/
        fun showServerErrorView()

        /** 获取当前的activity */
        fun getFragmentActivity(): FragmentActivity
    }

    /**
     * selectPackageId defaults to null, so callers may omit it. Order creation needs a Context
     * plus the payment SDK's client metadata.
     */
    interface Presenter : IPresenter<View> {
        /**查询钱包充值信息*/
        fun queryWalletRechargeInfo(selectPackageId: String? = null)

        /**查询钱包充值优惠券*/
        fun queryWalletRechargeCoupons(amountId: String?, amount: String?)

        /** 钱包创建充值订单*/
        fun createWalletRechargeOrder(context: Context, rechargeId: String?, tradeClientMetaData: String?, amount: String?, rTraceId: String?)
    }
}
