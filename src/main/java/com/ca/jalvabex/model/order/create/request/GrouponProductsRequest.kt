/*
 * Groupon item; count is mutable while both ids stay fixed.
 */
package com.ca.jalvabex.model.order.create.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GrouponProductsRequest(
    val merchantId: String,
    val productId: String,
    var count: Int
): Parcelable
