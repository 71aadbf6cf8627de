/*
 * Rate kinds, each carrying a type string identical to its constant name.
 */
package com.ca.jalvabex.model.restaurant.detail

enum class RestaurantDetailRateTypeEnum(val type: String) {
    TAKEAWAY("TAKEAWAY"),  //takeaway
    MERCHANT_REVIEWS("MERCHANT_REVIEWS")  //merchant reviews
}
