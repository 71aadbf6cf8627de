/*
 * Parcelable VIP right entry; every field, including amount and icon, is a nullable String.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipRightsData(
    val subheading: String?,
    val detailTitle: String?,
    val detailDesc: String?,
    val detailAmount: String?,
    val icon: String?,
) : Parcelable
