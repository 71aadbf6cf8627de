/*
 * Presenter contract for the landing screen: it loads a package's detail and buys it, each by a
 * package id that may be null.
 */
package com.ca.jalvabex.customer.app.couponsV2.view

import ca.jalvabex.common.base.iml.IPresenter

interface CouponPackageLandingIPresenter : IPresenter<CouponPackageLandingIView> {

    fun getPackageDetailData(couponPackageId: String?)

    fun purchaseCouponPackage(couponPackageId: String?)

}
