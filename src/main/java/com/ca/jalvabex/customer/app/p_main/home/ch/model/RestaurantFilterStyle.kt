/*
 * Names the filter styles, each paired with its string key.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

enum class RestaurantFilterStyle(val style : String) {
    PRICE_MEDIAN("priceMedian"),
    CHECK_BOX("checkbox"),
    RADIO("radio"),
}
