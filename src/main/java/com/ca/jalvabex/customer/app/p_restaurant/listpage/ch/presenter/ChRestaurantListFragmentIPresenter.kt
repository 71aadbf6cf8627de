/*
 * Presenter contract for the restaurant list fragment, adding no members to
 * RestaurantsListFragmentContact.Presenter.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.presenter

import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListFragmentContact

interface ChRestaurantListFragmentIPresenter : RestaurantsListFragmentContact.Presenter {
}
