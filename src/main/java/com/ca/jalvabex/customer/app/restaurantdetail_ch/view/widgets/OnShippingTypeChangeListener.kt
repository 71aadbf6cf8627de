package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

/**
 * Callback contract for receiving a newly chosen shipping type as an integer.
 */
interface OnShippingTypeChangeListener {
    fun onChangedShippingType(newShippingType: Int)
}
