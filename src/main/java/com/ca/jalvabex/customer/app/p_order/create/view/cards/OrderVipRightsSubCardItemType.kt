/*
 * Integer item-type constants that tell coupon-package rows apart from VIP privilege rows.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

object OrderVipRightsSubCardItemType {
    /**
     * 优惠套餐
     */
    const val COUPON = 0

    /**
     * VIP更多专属权益
     */
    const val RIGHTS = 1
}
