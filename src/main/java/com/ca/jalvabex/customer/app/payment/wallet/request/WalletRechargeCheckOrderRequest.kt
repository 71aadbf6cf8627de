package com.ca.jalvabex.customer.app.payment.wallet.request

/**
 * 充值
 */
data class WalletRechargeCheckOrderRequest(val orderSn: String)
