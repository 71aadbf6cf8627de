/*
 * Runs the block against a new ErrandCreateOrderRequest and returns it; any part the block never
 * sets stays null.
 */
@file:JvmName("ErrandCreateOrderRequestKt")

package com.ca.jalvabex.customer.app.p_order.errand.model.request

fun createErrandOrderRequest(block: ErrandCreateOrderRequestDsl.() -> Unit): ErrandCreateOrderRequest {
    val createOrderRequest = ErrandCreateOrderRequest()
    block.invoke(createOrderRequest)
    return createOrderRequest
}
