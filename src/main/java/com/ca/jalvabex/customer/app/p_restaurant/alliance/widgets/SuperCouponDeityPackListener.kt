/*
 * Single callback, onPuyClick, that hands a PackagesModel to whoever implements it.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.widgets

import com.ca.jalvabex.model.coupon.PackagesModel

interface SuperCouponDeityPackListener {
    fun onPuyClick(data: PackagesModel)
}
