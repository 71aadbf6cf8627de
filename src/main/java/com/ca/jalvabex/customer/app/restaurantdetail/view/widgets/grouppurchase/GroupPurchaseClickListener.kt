/*
 * Callback for merchant-more and in-store-pay clicks, each carrying a link.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

interface GroupPurchaseClickListener {
    fun onViewMerchantMoreClick(merchantLink: String)
    fun onInStorePayClick(link: String)
}
