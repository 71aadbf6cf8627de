/*
 * Contract for a ranking's restaurant list: the request method takes no arguments, so getLink is
 * the only input the view offers it, and results, emptiness and loading all come back through the
 * view.
 */
package com.ca.jalvabex.customer.app.rankinglist

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean

interface RankingRestaurantsContact {
    interface View: IView{
        fun initRestaurantsList(restaurantsListBean: List<RestaurantListItemBean?>?)
        fun showEmptyView()
        fun showLoading()
        fun dismissLoading()
        fun getLink():String
    }
    interface Presenter<V: View>: IPresenter<V> {
        fun requestRankingRestaurantsList()
    }
}
