/*
 * View contract that RedeemCouponCodePresenter calls back with redeem results and error messages.
 */
package com.ca.jalvabex.coupon.code.view

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.coupon.RedeemCouponCodeData

interface RedeemCouponCodeIView : IView {

    fun redeemCouponCodeSuccess(data: RedeemCouponCodeData)

    fun showErrorToast(msg: String)
}
