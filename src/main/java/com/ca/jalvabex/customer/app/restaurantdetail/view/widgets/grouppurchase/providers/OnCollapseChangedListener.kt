/*
 * Receives a collapse view's new state plus the item's productListTag.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers

interface OnCollapseChangedListener {

    fun onCollapseChanged(isCollapsing: Boolean, productListTag: Int)

}
