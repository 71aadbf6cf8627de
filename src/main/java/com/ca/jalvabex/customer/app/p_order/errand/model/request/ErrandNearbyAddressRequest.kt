/*
 * Parcelable query for addresses near a coordinate, with an address type and an optional address
 * id; as a data class it compares by value.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrandNearbyAddressRequest(val lat: Double,
                                      val lng: Double,
                                      val addressType: String,
                                      val addressId: String?) : Parcelable
