/*
 * Callbacks that payment method item views send to their host for clicks, account changes, binding
 * and wallet events, generic over the item type T.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget

import ca.jalvabex.android.payment.model.response.bind.PaymentWalletMethod

interface PaymentMethodViewItemClickListener<T> {

    fun onItemViewClick(paymentMethod: T?)

    fun changeAccount(paymentMethod: T?)

    fun bindAccount(bindType : String?)

    fun accountItemClick(paymentMethod: T?)

    fun walletQuestionClick(promptInfo: PaymentWalletMethod.PromptInfo?)

    /**
     * This has an empty default body, so implementers only override it when they need it.
     */
    fun walletDefaultSelected(paymentMethod: T?){}

    fun walletItemClick(paymentMethod: T?)
}
