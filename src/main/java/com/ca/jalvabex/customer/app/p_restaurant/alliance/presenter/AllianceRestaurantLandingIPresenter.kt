/*
 * Contract the Super Coupon landing view uses to load the Deity Pack, the coupon data with its
 * indicators, and the restaurant list, with results returned through
 * SuperCouponRestaurantLandingIView.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponRestaurantLandingIView

/**
 * 液售券落地页面（带Deity Pack），主要逻辑类
 */
interface AllianceRestaurantLandingIPresenter :
    IPresenter<SuperCouponRestaurantLandingIView> {
    fun queryDeityPack()

    /**
     * 请求超级券落地页面的 数据和界面指示器
     */
    fun querySuperCouponAndIndicator()

    /**
     * 请求超级券落地页面商品列表
     */
    fun querySuperCouponLandingList(isShowLoading: Boolean? = true)

}
