/*
 * Turns restaurant id and shipping type into query parameters, with source fixed to RESTAURANT and
 * the id sent as detailShopId.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

data class RestaurantStatusRecommendRequest(
    val restaurantId: String?,
    val shippingType: Int?) {
    fun toParamsMap(): Map<String, String?> {
        val map = mutableMapOf<String, String?>()
        map["detailShopId"] = restaurantId
        map["source"] = "RESTAURANT"
        // A null shipping type stays null in the map rather than becoming a string.
        map["shippingType"] = shippingType?.toString()
        return map
    }
}
