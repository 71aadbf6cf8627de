/*
 * Host callbacks for the balance card's in-store-pay and transaction-details taps.
 */
package com.ca.jalvabex.customer.app.payment.wallet.view.widget

interface WalletRechargeBalanceCardClickListener {
    fun onInStorePayClick(link: String)
    fun onTransactionDetailsClick(walletCartId: String)
}
