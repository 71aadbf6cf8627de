/*
 * Presenter contract for the Super Coupon mini restaurant list, reusing
 * RestaurantsListFragmentContact.Presenter unchanged.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.presenter

import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListFragmentContact

interface SuperCouponMiniRestaurantListIPresenter : RestaurantsListFragmentContact.Presenter
