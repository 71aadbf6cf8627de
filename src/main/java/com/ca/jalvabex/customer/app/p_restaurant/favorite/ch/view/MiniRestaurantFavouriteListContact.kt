/*
 * Declares the contract between a favourite-restaurant list screen and its presenter. The
 * presenter loads the list and cancels favourites by id list; the view receives the list to show,
 * and a list again once cancelling succeeds.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.view

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantFavouriteUIModuleBean

interface MiniRestaurantFavouriteListContact {

    interface View : IView {
        fun showRestaurantList(dataList: List<MiniRestaurantFavouriteUIModuleBean>)
        fun cancelSuccess(dataList: List<MiniRestaurantFavouriteUIModuleBean>)
    }

    interface Presenter : IPresenter<View> {
        fun getMiniRestaurantList()
        fun cancelRestaurantFavouriteList(idList: MutableList<String>)
    }

}
