/*
 * Undoes a coupon choice on the order request: clears coupon id and type, sets ignoreDiscount to
 * 1, turns off both purchase flags and keeps couponPackageId as the deity-pack package.
 */
package com.ca.jalvabex.customer.app.p_order.create.view

import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class CreateOrderSelectCouponClearAction(private val couponPackageId: String?) : (CreateOrderRequestDsl) -> Unit {
    override fun invoke(requestPreOrder: CreateOrderRequestDsl) {
        requestPreOrder.configCouponInfo(null, null)
        requestPreOrder.ignoreDiscount(1)
        requestPreOrder.needPurchaseCouponPackage(false)
        requestPreOrder.needPurchaseMembership(false)
        requestPreOrder.configDeityPackPackageId(couponPackageId)
    }
}
