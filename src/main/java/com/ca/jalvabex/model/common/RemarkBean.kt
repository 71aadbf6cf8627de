/*
 * Parcelable pair of an optional note and a required integer type.
 */
package com.ca.jalvabex.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemarkBean(
    val note: String?,
    val type: Int
) : Parcelable
