/*
 * Price card listener that only inherits the coupon click callbacks and adds none.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandCouponClickListener

interface OnErrandOrderPriceGroupCardViewClickListener : OnErrandCouponClickListener {
}
