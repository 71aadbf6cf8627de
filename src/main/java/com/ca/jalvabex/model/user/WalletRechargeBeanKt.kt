package com.ca.jalvabex.model.user

import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

// Cash text of the last valid rule whose recharge threshold is reached by the amount
fun List<WalletCashBackRule>?.getCashBackText(amount: Double): String {
    // Non-numeric thresholds and blank texts are dropped. findLast takes list order, so with
    // ascending thresholds 50 and 100 and an amount of 120, the 100 rule's text is returned. A
    // null or empty result gives "".
    return this?.filter {
        it.rechargeAmount?.toDoubleOrNull() != null && it.cashText.isNotNullOrEmptyOrBlank()
    }?.findLast { it.rechargeAmount!!.toDouble() <= amount }?.cashText ?: ""
}
