/*
 * Callbacks GroupPurchaseInStorePayView fires for snap-up and direction taps, passing the link.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

interface GroupPurchaseInStorePayClickListener {
    fun onSnapUpClick(link: String)
    fun onDirectionClick(link: String)
}
