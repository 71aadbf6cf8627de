package com.ca.jalvabex.customer.app.p_restaurant.alliance.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponCategoryRestaurantListIView

/**
 *
 * 液售券分类 - 商家列表
 */
interface SuperCouponCategoryRestaurantListIPresenter :
    IPresenter<SuperCouponCategoryRestaurantListIView>
