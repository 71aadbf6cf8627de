/*
 * Declares the View and Presenter contracts for the brand recommendation bottom sheet; both only
 * extend the shared base interfaces.
 */
package com.ca.jalvabex.android.restaurant.detail.view.fragment

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface RestaurantBrandRecommendBottomSheetContact {

    interface View : IView {

    }

    interface Presenter : IPresenter<View> {

    }
}
