/*
 * Holds nullable key and value strings for the refund account plus a status description, all
 * Parcelable through @Parcelize.
 */
package com.ca.jalvabex.model.order.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderReturnRefundAccountModel(
    val refundAccountKey: String?,
    val refundAccountValue: String?,
    val refundDesc:String?//状态描述
) : Parcelable
