/*
 * Pairs two nullable Parcelable models so both can travel together in one Bundle or Intent.
 */
package com.ca.jalvabex.model.order.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderReturnAccountModel(
    val base: OrderReturnBaseModel?,
    val account: OrderReturnRefundAccountModel?
) : Parcelable
