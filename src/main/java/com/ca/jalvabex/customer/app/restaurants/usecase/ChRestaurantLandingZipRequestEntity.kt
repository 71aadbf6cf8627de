/*
 * Bundles the filter request and the restaurant-list request so both can be passed around as one
 * request value.
 */
package com.ca.jalvabex.customer.app.restaurants.usecase

import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterRequest
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantLandingUseCase

data class ChRestaurantLandingZipRequestEntity (
    val filterRequest: ChRestaurantFilterRequest,
    val restaurantListRequest: RestaurantLandingUseCase.Request
) {

}
