/*
 * Callback that receives the wallet method behind a tapped card view.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget

import ca.jalvabex.android.payment.model.response.bind.PaymentWalletMethod

interface CardViewClickListener {
    fun onCardViewClick(walletMethod: PaymentWalletMethod?)
}
