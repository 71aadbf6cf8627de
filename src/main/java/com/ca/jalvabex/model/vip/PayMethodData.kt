/*
 * Parcelable, all-nullable payment method entry carrying bizNo, name, icon and discount.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayMethodData(
    val bizNo: String?,
    val name: String?,
    val icon: String?,
    val discount: String?,
) : Parcelable
