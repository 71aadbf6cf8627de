/*
 * Presenter contract for the member restaurant list, reusing the shared presenter contract
 * unchanged.
 */
package com.ca.jalvabex.customer.app.member_v2.view

import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListFragmentContact

interface MemberRestaurantListFragmentIPresenter :
    RestaurantsListFragmentContact.Presenter
