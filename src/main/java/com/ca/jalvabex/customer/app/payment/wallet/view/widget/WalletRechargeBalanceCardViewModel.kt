/*
 * Holds the wallet fields shown on the balance card and derives the styled amount text from the
 * raw amount string.
 */
package com.ca.jalvabex.customer.app.payment.wallet.view.widget

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.core.text.inSpans
import ca.jalvabex.android.common.dp2px

data class WalletRechargeBalanceCardViewModel(
    val walletName: String?,
    val walletCardId: String?,
    val unit: String?,
    val amount: String?,
    val cashBackText: String?,
    val inStorePaymentLink: String?,
    val inStorePaymentTitle: String?
) {
    /**
     * The text is rebuilt on every read. "12.50" is split at the first dot into "12" at 30dp bold
     * and ".50" at 20dp bold. "12" becomes a single 30dp bold run, and a null amount gives an
     * empty string. AbsoluteSizeSpan takes pixels here, hence dp2px.
     */
    val walletAmount: CharSequence
        get() {
            return amount?.let { amountStr ->
                // Integer part is drawn larger than the decimal part
                SpannableStringBuilder().apply {
                    val decimalIndex = amountStr.indexOf(".")
                    if (decimalIndex == -1) {
                        inSpans(AbsoluteSizeSpan(30.dp2px()), StyleSpan(Typeface.BOLD)) {
                            append(amountStr)
                        }
                    } else {
                        inSpans(AbsoluteSizeSpan(30.dp2px()), StyleSpan(Typeface.BOLD)) {
                            append(amountStr.substring(0, decimalIndex))
                        }
                        inSpans(AbsoluteSizeSpan(20.dp2px()), StyleSpan(Typeface.BOLD)) {
                            append(amountStr.substring(decimalIndex))
                        }
                    }
                }.let { SpannedString(it) }
            } ?: ""
        }
}
