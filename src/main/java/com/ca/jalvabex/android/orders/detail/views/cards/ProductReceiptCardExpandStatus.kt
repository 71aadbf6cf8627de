/*
 * Defines callbacks for a product receipt card switching between its expanded and collapsed
 * states.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

interface ProductReceiptCardExpandStatus {

    fun onExpand()

    fun onCollapse()

}
