/*
 * Super-coupon list presenter contract; extends the shared contract without adding members.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.presenter

import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListFragmentContact

interface SuperCouponRestaurantListIPresenter : RestaurantsListFragmentContact.Presenter
