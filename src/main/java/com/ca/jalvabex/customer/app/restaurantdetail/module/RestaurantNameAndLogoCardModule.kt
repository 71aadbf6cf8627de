/*
 * Groups a restaurant's logo, name, discount text, bulk entity and status entity; every field
 * defaults to null and only the logo is reassignable.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module

import com.ca.jalvabex.model.restaurant.detail.RestaurantBulkEntity
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity

data class RestaurantNameAndLogoCardModule(
    var restaurantLogo: String? = null,
    val restaurantName: String? = null,
    val restaurantDiscountText: String? = null,
    val bulkEntity: RestaurantBulkEntity? = null,
    val statusEntity: RestaurantStatusEntity? = null
)
