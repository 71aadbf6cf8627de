/*
 * Both fields are nullable; @Parcelize generates the Parcelable implementation.
 */
package com.ca.jalvabex.model.order.create.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayedCouponPackageDTO(
    val package_id: String?,
    val package_type: Int?
) : Parcelable
