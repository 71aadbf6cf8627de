/*
 * Pairs three marketing activity kinds with fixed string codes.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase

enum class MarketingActivityType(val type: String){

    GROUP("101"),
    FAN_DEALS("102"),
    PROXY_PAY("105"),


}
