/*
 * Presenter contract that redeems coupons by code, given the code and an integer pageFrom value.
 */
package com.ca.jalvabex.coupon.code.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.coupon.code.view.RedeemCouponCodeIView

interface RedeemCouponCodeIPresenter : IPresenter<RedeemCouponCodeIView> {

    fun redeemCouponsByCode(code: String, pageFrom: Int)

}
