/*
 * Extends the shared coupon-list view and presenter contract for order checkout, where the view
 * must supply an OrderRequestEntity to build the coupon query.
 */
package com.ca.jalvabex.customer.app.couponsV2

import com.ca.jalvabex.coupon.list.CouponsListV2Contact
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity

interface OrderCouponsListV2Contact {

    interface View : CouponsListV2Contact.View {
        fun createCouponsListRequest(): OrderRequestEntity
    }

    interface Presenter : CouponsListV2Contact.Presenter<View>
}
