/*
 * Supplies the builder entry point and a step that picks which coupon package id to send.
 */
package com.ca.jalvabex.model.order.create.request

import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

/**
 * Prefers deityPackPackageId, then couponPackPackageId, else null. For example, a blank deity id
 * and coupon id "A" give configCouponPackage(1, "A").
 */
fun CreateOrderRequest.reerectionPackageId():CreateOrderRequest{
    if (deityPackPackageId.isNotNullOrEmptyOrBlank()){
        configCouponPackage(couponPackageId = deityPackPackageId)
    }else if (couponPackPackageId.isNotNullOrEmptyOrBlank()){
        configCouponPackage(couponPackageId = couponPackPackageId)
    }else{
        configCouponPackage(couponPackageId = null)
    }
    return this
}

/**
 * The block sees only the DSL methods of the new request.
 */
inline fun createOrderRequest(block: CreateOrderRequestDsl.() -> Unit): CreateOrderRequest {
    return CreateOrderRequest().apply(block)
}
