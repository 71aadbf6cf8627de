package com.talmetec.talmetec.api.response.voucher

import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.voucher.Voucher

class VoucherListResponse(
    val vouchers: List<Voucher>
) {
    /**
     * Attaches matching restaurants to vouchers that have none and returns
     * the restaurant ids of those vouchers that could not be matched.
     */
    fun updateVoucherRestaurantsAndNotMatchedRestaurantIds(restaurants: ArrayList<Restaurant>): ArrayList<String> {
        // An empty list means there is nothing to match, so no ids are reported as unmatched.
        if (restaurants.isEmpty()) return arrayListOf()
        val restaurantIds = arrayListOf<String>()
        val restaurantMap = restaurants.associateBy { it.id }
        vouchers.forEach {
            // Vouchers that already have a restaurant are left alone and never reported.
            if (it.restaurant == null) {
                val restaurant = restaurantMap[it.restaurantId]
                if (restaurant != null) {
                    it.restaurant = restaurant
                } else if (it.restaurantId != null) {
                    // Duplicates are possible when several vouchers share one missing restaurant.
                    restaurantIds.add(it.restaurantId!!)
                }
            }
        }
        return restaurantIds
    }
}
