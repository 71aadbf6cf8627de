/*
 * Callbacks receiving the result of launching address selection, or a suggested address id.
 */
package com.ca.jalvabex.customer.app.order.view.address.inter

import android.content.Intent

interface IAddressLaunchResult {
    fun onResult(data: Intent?, shippingType: Int?, addressType: String?)

    fun onUserSuggestAddress(addressId: String?)
}
