/*
 * Presenter contract that turns a redemption result into list rows for the result view.
 */
package com.ca.jalvabex.coupon.code.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.coupon.code.view.RedeemCouponResultIView
import com.ca.jalvabex.model.coupon.RedeemCouponCodeData

interface RedeemCouponResultIPresenter : IPresenter<RedeemCouponResultIView> {

    fun convertViewType(resultData: RedeemCouponCodeData)

}
