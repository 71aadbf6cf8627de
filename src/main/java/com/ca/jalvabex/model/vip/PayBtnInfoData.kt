/*
 * Parcelable display strings for a pay button, every field nullable, including popupContent.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayBtnInfoData(
    val title: String?,
    val price: String?,
    val dashPrice: String?,
    val popupContent: String?,
) : Parcelable
