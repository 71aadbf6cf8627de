/*
 * View contract through which RedeemCouponResultPresenter delivers the converted coupon list.
 */
package com.ca.jalvabex.coupon.code.view

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.coupon.CouponViewTypeBean

interface RedeemCouponResultIView : IView {
    fun showCouponList(list: List<CouponViewTypeBean>)
}
