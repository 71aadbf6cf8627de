/*
 * Parcelable wrapper for the tip amount, kept as a string and built by setTip.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ErrandTipRequest(val amount: String) : Parcelable
