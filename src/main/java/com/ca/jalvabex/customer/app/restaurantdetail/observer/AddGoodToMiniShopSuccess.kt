/*
 * Defines a single no-argument callback that implementers supply as onSuccess.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.observer

interface AddGoodToMiniShopSuccess {
    fun onSuccess()
}
