/*
 * Plain data class holding a nullable order number and business type.
 */
package com.ca.jalvabex.domain.orders.request

data class OrderMerchantMobileRequest(
    val orderSn:String?,
    val businessType : String?
)
