/*
 * Row kinds for the group-purchase list, each paired with an integer code.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

enum class MultipleViewType(val type: Int) {

	TYPE_TITLE(1),
	TYPE_COLLAPSE(2),
	TYPE_SET_MEAL(3),
	TYPE_VOUCHER(4),
	TYPE_BILL_COUPON(5),
	TYPE_BOTTOM_BANNER(6),
}
