package com.ca.jalvabex.customer.app.payment.wallet.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 充值
 */
@Parcelize
data class WalletRechargeCreateOrderRequest(
    val rechargeId: String?,
    val tradeClientMetaData: String?,
    val amount: String?,
    val rTraceId: String?
) : Parcelable
