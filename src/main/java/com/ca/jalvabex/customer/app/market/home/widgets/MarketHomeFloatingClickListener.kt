/*
 * Callback the market home floating view invokes when its to-top button is tapped.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

interface MarketHomeFloatingClickListener {
    fun onToTopClicked()
}
