/*
 * Parcelable reasons for closing a subscription; only source is required, and retentionStatus may
 * be omitted.
 */
package com.ca.jalvabex.domain.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipCloseVipSubscribeRequest(
    val reasonDescription: String?,
    val reasonType: String?,
    val retentionStatus: String? = null,
    val source: String
) : Parcelable
