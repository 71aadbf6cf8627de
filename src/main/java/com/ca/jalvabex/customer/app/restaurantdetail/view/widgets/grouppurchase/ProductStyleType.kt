package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

/**
 * Product item style type
 */
enum class ProductStyleType(val type: Int) {
	//Set meal type
	TYPE_SET_MEAL(1),
	//Voucher type
	TYPE_VOUCHER(2),
	//Product list in bill coupon
	TYPE_BILL_COUPON(3),
}
