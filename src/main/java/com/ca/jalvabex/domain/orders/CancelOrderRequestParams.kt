/*
 * Holds an order number and a business type, each of which may be null.
 */
package com.ca.jalvabex.domain.orders

class CancelOrderRequestParams(val orderSn: String?, val businessType: Int?)
