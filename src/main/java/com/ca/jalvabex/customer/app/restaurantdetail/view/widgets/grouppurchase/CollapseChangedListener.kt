/*
 * Callback that reports the new collapsed state after a toggle.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

interface CollapseChangedListener {
    fun onCollapseChanged(isCollapsing: Boolean)
}
