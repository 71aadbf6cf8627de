/*
 * Callbacks that the cart discount view forwards; source strings name the entry that fired them.
 */
package com.ca.jalvabex.customer.app.p_restaurant.cart

interface MiniShopCartDiscountViewListener {

    fun onStartLoginBlock()

    fun onTopUpBlock(source: String)

    fun expiryDiscountCountdownFinish()

    fun onBuyVipBlock(source: String)
}
