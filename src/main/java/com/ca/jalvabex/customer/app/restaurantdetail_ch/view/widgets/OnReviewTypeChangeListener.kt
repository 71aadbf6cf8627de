package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

/**
 * Callback contract for receiving a newly chosen review type as text.
 */
interface OnReviewTypeChangeListener {

    fun onChangeReviewType(type: String)

}
