/*
 * Pairs the my-coupons view and presenter: the presenter issues three queries, and the view
 * receives banners and list options, possibly null.
 */
package com.ca.jalvabex.coupon.list.presenter

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.coupon.CouponListOption
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel

interface MineCouponsContact {

    interface Presenter : IPresenter<View> {
        fun queryMartingAdsBanner()

        fun queryMyCouponListOptions()

        fun queryCouponsExpiringTotalAmount()
    }

    interface View : IView {
        fun updateMarketingAdsBanner(adwareBannerList: List<MarketingAdsBannerModel>?)

        fun updateMyCouponListOptions(couponListOption: CouponListOption?)


        /**
         * Has a default empty body, so a view that shows no reminder need not implement it.
         */
        fun showCouponsRemindNotification(amount: String) {}

    }
}
