/*
 * Adds super coupon tracking to the shared informal-flow click handling for the restaurant list.
 * Each restaurant click and each goods click first runs the parent listener's handling, then
 * reports a landing-view event. Both kinds of click send the same event name, so the tracking does
 * not tell store clicks and goods clicks apart.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.view

import com.ca.jalvabex.customer.app.p_restaurant.alliance.track.SuperCouponRestaurantTrack
import com.ca.jalvabex.customer.app.restaurants.model.GoodsDetailModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.app.restaurants.view.InformalFlowItemClickListener

class AllianceInformalFlowItemClickListener(fragment: SuperCouponRestaurantListFragment) :
    InformalFlowItemClickListener(fragment) {
    override fun onRestaurantItemClick(position: Int, data: RestaurantListItemBean?) {
        super.onRestaurantItemClick(position, data)
        SuperCouponRestaurantTrack.superCouponLandingView("SuperCouponPageStoreClick")
    }

    override fun onRestaurantGoodsItemClick(
        position: Int, restaurant: RestaurantListItemBean?, goods: GoodsDetailModuleBean?
    ) {
        super.onRestaurantGoodsItemClick(position, restaurant, goods)
        SuperCouponRestaurantTrack.superCouponLandingView("SuperCouponPageStoreClick")
    }
}
