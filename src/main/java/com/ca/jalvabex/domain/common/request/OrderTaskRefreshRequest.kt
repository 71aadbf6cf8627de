/*
 * Parcelable refresh input; only sourceId is required, the other ids default to null.
 */
package com.ca.jalvabex.domain.common.request

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class OrderTaskRefreshRequest(
    val taskOrderId: String? = null,
    val canReceiveTaskOrderId: String? = null,
    val sn: String? = null,
    val sourceId: String
) : Parcelable
