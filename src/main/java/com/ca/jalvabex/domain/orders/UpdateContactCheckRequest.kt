/*
 * A parcelable pair of order number and integer business type, so it can be carried in a Bundle or
 * Intent.
 */
package com.ca.jalvabex.domain.orders

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateContactCheckRequest(val orderSn: String?, val businessType: Int?): Parcelable
