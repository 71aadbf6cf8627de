/*
 * Parcelable wrapper for the pickup time string that setPickupTime stores.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ErrandPickupTimeRequest(val pickupTime: String) : Parcelable
