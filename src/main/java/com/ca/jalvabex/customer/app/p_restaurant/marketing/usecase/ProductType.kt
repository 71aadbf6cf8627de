/*
 * Product type codes; FAN_DEALS here is "1", unlike the "102" in MarketingActivityType.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase

enum class ProductType(val type: String){

    FAN_DEALS("1")


}
