/*
 * Applies a chosen coupon to the order request: records its id and type, sets ignoreDiscount to 0
 * and copies both purchase flags, then picks one package id source from those flags.
 */
package com.ca.jalvabex.customer.app.p_order.create.view

import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class CreateOrderSelectCouponAction(private val coupon: Coupon, private val couponPackageId: String?) : (CreateOrderRequestDsl) -> Unit {
    override fun invoke(requestPreOrder: CreateOrderRequestDsl) {
        requestPreOrder.configCouponInfo(coupon.id, coupon.typeName)
        requestPreOrder.ignoreDiscount(0)
        requestPreOrder.needPurchaseCouponPackage(coupon.isNeedPurchaseCouponPackage())
        requestPreOrder.needPurchaseMembership(coupon.isNeedPurchaseMembership())
        // Coupon-package purchase is checked before membership; deity packs use the deity-pack
        // setter, and a null card or package passes null.
        if (coupon.isNeedPurchaseCouponPackage()) {
            if (coupon.isDeityPack()) {
                requestPreOrder.configDeityPackPackageId(coupon.card?.couponPackage?.id)
            } else {
                requestPreOrder.configCouponPackagePackageId(coupon.card?.couponPackage?.id)
            }
        } else {
            if (coupon.isNeedPurchaseMembership()) {
                requestPreOrder.configPrimeCouponPackageId(coupon.card?.membershipInfo?.couponPackageId)
            } else {
                // With no purchase needed, the constructor's couponPackageId is used.
                requestPreOrder.configDeityPackPackageId(couponPackageId)
            }
        }
    }
}
