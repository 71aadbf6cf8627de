/*
 * Callbacks for the discount banner's VIP and top-up taps.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

interface MiniShopCartPicksAndDiscountViewListener {
    fun onBuyVipBlock()
    fun onTopUpBlock(source :String)
}
