package com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter

import ca.jalvabex.common.base.presenter.BasePresenter

import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantStatusBottomSheetContact

/**
 * 底部推荐窗口的Presenter
 *
 */
abstract class RestaurantStatusBottomSheetPresenter : BasePresenter<RestaurantStatusBottomSheetContact.View>(),
    RestaurantStatusBottomSheetContact.Presenter
