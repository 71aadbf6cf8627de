/*
 * Contract between the favourites screen and its presenter. The view asks for the list or cancels
 * chosen ids, and the presenter answers through showRestaurantList or, after cancelling,
 * cancelSuccess with the remaining items.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.en.view

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.p_restaurant.common.model.RestaurantFavouriteUIModuleBean

interface RestaurantFavouriteListContact {
    interface Presenter : IPresenter<View> {

        //获取收藏的商家列表
        fun getRestaurantList()

        //取消idList中商家的收藏
        fun cancelRestaurantFavouriteList(idList: MutableList<String>)
    }

    interface View : IView {

        //把集合存入到Adapter中
        fun showRestaurantList(dataList: List<RestaurantFavouriteUIModuleBean>)

        //取消收藏之后重新刷新Adapter
        fun cancelSuccess(dataList: List<RestaurantFavouriteUIModuleBean>)
    }
}
