/*
 * Receives filter changes, clear requests, More clicks and dismissals from
 * SimpleRestaurantFilterView.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets

interface SimpleRestaurantFilterViewListener {
    fun onChange()
    fun onClearAll(requestFilter: Boolean)
    fun onMoreClick(showRestaurantFilterDialog: () -> Unit)
    fun onDismissFilterView() {}
}
