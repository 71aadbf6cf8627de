package com.ca.jalvabex.model.order.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 退款模式列表项
 */
@Parcelize
data class RefundAccountItemBean(
    val name: String?,
    val refundMode: Int?,
    val iconUrl: String?,
    val goldenRefundDesc: String?,
    val blackRefundDesc: String?,
    var selected: Boolean?,
    val tips: String?
) : Parcelable
