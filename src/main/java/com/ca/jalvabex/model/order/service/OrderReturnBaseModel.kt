/*
 * Holds a nullable key and value string for the refunded amount, made Parcelable by @Parcelize.
 */
package com.ca.jalvabex.model.order.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderReturnBaseModel(
    val refundedAmountKey: String?,
    val refundedAmountValue: String?
) : Parcelable
