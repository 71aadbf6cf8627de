/*
 * Presenter contract that adds nothing beyond the restaurant-list presenter contract it extends.
 */
package com.ca.jalvabex.customer.app.member_v2.view

import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListFragmentContact

interface MemberMiniRestaurantListFragmentIPresenter : RestaurantsListFragmentContact.Presenter {
}
