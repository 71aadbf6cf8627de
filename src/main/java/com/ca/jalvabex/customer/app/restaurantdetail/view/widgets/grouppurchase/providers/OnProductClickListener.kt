/*
 * Product callbacks for snap-up and item taps, each given a link and type.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers

interface OnProductClickListener {

    fun onSnapUpClick(link: String, productType: Int, merchantId: String?, productId: String?)

    fun onItemClick(link: String, productType: Int)

}
