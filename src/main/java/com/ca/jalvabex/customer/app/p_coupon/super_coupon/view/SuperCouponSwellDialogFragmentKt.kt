/*
 * Result request keys and the bundle key shared by the dialog and newInstance.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.view

const val COUPON_SWELLED_CODE = "coupon_swelled_code"

const val COUPON_SWELLED_DATA = "coupon_swelled_data"

const val COUPON_USE_CODE = "coupon_use_code"
