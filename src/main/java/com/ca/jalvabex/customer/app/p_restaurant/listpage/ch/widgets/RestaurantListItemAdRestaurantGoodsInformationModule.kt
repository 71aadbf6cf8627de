/*
 * Carries the values RestaurantListItemAdInformationView binds. A null string hides its matching
 * child, and a null shipping pair leaves the label invisible.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.widgets

import com.ca.jalvabex.model.restaurant.list.ShippingLabelOrEfficiencyType
import kotlin.Pair

data class RestaurantListItemAdRestaurantGoodsInformationModule(
    val restaurantRate: Double,
    val monthSale: String?,
    val perCapitaNum: String?,

    val shippingLabelOrEtaTimeStr: Pair<ShippingLabelOrEfficiencyType, String>?,
    val chargeOrEfficiencyWithPrefix: String?,
)
