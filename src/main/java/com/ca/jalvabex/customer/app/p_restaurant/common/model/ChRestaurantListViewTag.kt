/*
 * Lists two restaurant list item kinds, each pairing a string tag with an integer code.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

enum class ChRestaurantListViewTag(val tag: String, val code: Int) {

    NORMAL_RESTAURANT("NORMAL", 1),
    CPD_AD_RESTAURANT_GOODS("CPD", 2)

}
