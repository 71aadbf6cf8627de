/*
 * Callbacks a goods section raises toward its host: coupon and voucher taps, price explanation
 * dialogs and appointed-goods dialog requests.
 */
package com.ca.jalvabex.customer.app.order.customerview

import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog

import com.ca.jalvabex.customer.app.order.model.OrderCouponInfoEntity

interface GoodsViewListener {

    fun onClickCoupon(isShowCouponCode: Boolean, coupon: OrderCouponInfoEntity?)

    fun onClickVoucher()

    /**
     * The annotation makes Java implementers see List<Item> rather than a wildcard list type.
     */
    fun showPriceExplainDialog(btnName : String,title: String, desc: List<@JvmSuppressWildcards HintDialog.Builder.Item>)

    fun showAppointGoodsDialog()
}
