/*
 * View contract that the landing presenter reports to: three display states for the detail load
 * plus a purchase result that may be null.
 */
package com.ca.jalvabex.customer.app.couponsV2.view

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.coupon.CouponPackageDetailBean
import com.ca.jalvabex.model.coupon.PurchaseCouponPackageBean

interface CouponPackageLandingIView : IView {

    fun showContentView(data: CouponPackageDetailBean)

    fun showErrorView()

    fun showEmptyView()

    fun purchaseCouponPackageSuccess(data: PurchaseCouponPackageBean?)
}
