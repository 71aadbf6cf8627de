/*
 * Passes the voucher coupon's id and type, both null when no coupon is given, with the package id
 * and notUseMerchantCoupon to the request in one call.
 */
package com.ca.jalvabex.customer.app.p_order.create.view

import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class CreateOrderSelectVoucherCouponsAction(private val coupon: Coupon?, private val couponPackageId: String?, private val notUseMerchantCoupon: Int) : (CreateOrderRequestDsl) -> Unit {
    override fun invoke(requestPreOrder: CreateOrderRequestDsl) {
        requestPreOrder.configVoucherCouponInfo(coupon?.id, coupon?.typeName, couponPackageId, notUseMerchantCoupon)
    }
}
