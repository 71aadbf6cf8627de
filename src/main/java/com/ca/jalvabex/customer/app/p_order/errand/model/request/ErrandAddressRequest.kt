/*
 * Parcelable location for an errand address, holding an optional saved-address id, coordinates and
 * address text, built by ErrandCreateOrderRequest.setAddress.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ErrandAddressRequest(val addressId: String? = null,
                           val lat: Double,
                           val lng: Double,
                           val address: String) : Parcelable
