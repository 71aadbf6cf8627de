/*
 * Holds a nullable orderSn and a nullable businessType, with no behaviour of its own.
 */
package com.ca.jalvabex.domain.orders

class OrderCancelRequestParams(
    val orderSn : String?,
    val businessType : Int?
) {
}
