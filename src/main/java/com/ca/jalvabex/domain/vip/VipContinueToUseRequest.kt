/*
 * Parcelable wrapper around a single required source string.
 */
package com.ca.jalvabex.domain.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipContinueToUseRequest(
    val source: String
) : Parcelable
