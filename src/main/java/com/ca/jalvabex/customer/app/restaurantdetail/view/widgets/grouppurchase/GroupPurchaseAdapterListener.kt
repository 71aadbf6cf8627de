/*
 * Receives the product clicks, snap-up clicks and collapse toggles that the group purchase adapter
 * forwards.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

interface GroupPurchaseAdapterListener {
    fun onItemClick(link: String, productType: Int)
    fun onSnapUpClick(link: String, productType: Int, merchantId: String?, productId: String?)
    fun onCollapseChanged(isCollapsing: Boolean, productListTag: Int)
}
