/*
 * Receives taps on a bill coupon's receive button, with that coupon's data.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers

import com.ca.jalvabex.model.restaurant.detail.MerchantCardTags

interface OnBillCouponClickListener {

    fun onClickReceiveCoupon(billCouponModule: MerchantCardTags?)

}
