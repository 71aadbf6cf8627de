/*
 * Holds what the custom recharge amount dialog starts from: preset amount text, inclusive bounds,
 * currency, cash-back rules, and bound strings passed through trimTrailingZeros.
 */
package com.ca.jalvabex.customer.app.payment.wallet.view.dialog

import ca.jalvabex.common.ktx.trimTrailingZeros

import com.ca.jalvabex.model.user.WalletCashBackRule

data class RechargeCustomAmountViewModel(
    val amount: String? = "",
    val min: Double,
    val max: Double,
    val currency: String,
    val cashBackRule: List<WalletCashBackRule>?,
) {
    fun displayMin(): String = min.toString().trimTrailingZeros()

    fun displayMax(): String = max.toString().trimTrailingZeros()
}
