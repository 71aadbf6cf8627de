/*
 * Contract for a landing-page view that can either replace its restaurant list or append more
 * restaurants to it, extending LandingPageIView.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view

import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean

interface RestaurantLandingPageIView:LandingPageIView {
    /**
     * 设置商铺列表
     */
    fun updateRestaurantListView(uiList:List<MiniRestaurantItemBean>)

    /**
     * 追加商铺列表
     */
    fun appendRestaurantList(uiList:List<MiniRestaurantItemBean>)

}
