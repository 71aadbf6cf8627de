/*
 * Lists four row kinds, each with a string tag and a distinct integer code from 1 to 4.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

enum class ZhRestaurantListViewType(val tag: String, val code: Int) {
    NORMAL_RESTAURANT("NORMAL", 1),
    CPD_AD_RESTAURANT_GOODS("CPD", 2),
    MARKETING_ADS_BANNER("MARKETING_ADS_BANNER", 3),
    RESTAURANT_GOODS("RESTAURANT_GOODS", 4),
}
