/*
 * Declares what a presenter bound to LandingPageIView must offer: a full list request, a next-page
 * load and a filter request.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.LandingPageIView

interface RestaurantLandingIPresenter : IPresenter<LandingPageIView> {
    fun requestRestaurantsList(isHasFilter: Boolean)

    fun loadMoreRestaurantList()

    /*
    * 拉取FilterUI
    * */
    fun requestFilter()
}
