package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment

/**
 * Keys shared between the dialog and its callers; values must stay distinct.
 */
const val VOUCHER_CLICK_CODE: String = "voucher_click_code"
const val COUPON_CLICK_CODE: String = "coupon_click_code"
const val CLICK_COUPON_DATA: String = "click_coupon_data"
