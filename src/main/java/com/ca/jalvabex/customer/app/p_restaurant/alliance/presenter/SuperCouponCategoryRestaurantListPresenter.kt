package com.ca.jalvabex.customer.app.p_restaurant.alliance.presenter

import ca.jalvabex.common.base.presenter.BasePresenter

import com.ca.jalvabex.customer.app.p_restaurant.alliance.view.SuperCouponCategoryRestaurantListIView

/**
 *
 * 液售券分类 - 商家列表
 */
class SuperCouponCategoryRestaurantListPresenter: BasePresenter<SuperCouponCategoryRestaurantListIView>(), SuperCouponCategoryRestaurantListIPresenter {
}
