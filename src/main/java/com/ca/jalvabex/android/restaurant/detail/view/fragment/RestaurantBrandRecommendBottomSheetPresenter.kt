/*
 * Presenter for the brand recommendation bottom sheet; it adds nothing beyond BasePresenter bound
 * to the contract's View.
 */
package com.ca.jalvabex.android.restaurant.detail.view.fragment

import ca.jalvabex.common.base.presenter.BasePresenter

class RestaurantBrandRecommendBottomSheetPresenter :
    BasePresenter<RestaurantBrandRecommendBottomSheetContact.View>(),
    RestaurantBrandRecommendBottomSheetContact.Presenter {
}
