/*
 * Parcelable group-purchase detail request; source defaults to "takeaway" when not given.
 */
package com.ca.jalvabex.domain.orders.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderGroupPurchaseDetailRequest(
    val productId: String?,
    val traceId: String?,
    val source: String = "takeaway"
) : Parcelable
