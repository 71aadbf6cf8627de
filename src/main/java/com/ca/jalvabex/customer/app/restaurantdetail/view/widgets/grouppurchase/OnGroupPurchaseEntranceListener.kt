package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

/**
 * Callback for clicks inside the group purchase section of the restaurant detail page.
 */
interface OnGroupPurchaseEntranceListener {

	/**
	 * On click restaurant banner view more url
	 */
	fun onViewMerchantMoreClick(merchantLink: String)
}
