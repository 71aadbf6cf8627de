/*
 * Colours the first occurrence of one substring inside a string and returns the result as styled
 * text for the add-card dialogs.
 */
@file:JvmName("PaymentStripeCardDateDialogKt")

package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.R

fun convertLightStr(context: Context, originalStr: String, lightStr: String): CharSequence {
    val spannable = SpannableStringBuilder(originalStr)
    val lightColor = ContextCompat.getColor(context, R.color.payment_color_13C2C2)
    if (lightStr.isNotNullOrEmptyOrBlank()) {
        // Only the first match is coloured. Example: the original "Enter 3 digits" with light text
        // "3" gives a start of 6 and an end of 7. A blank light string, or one that is not found,
        // returns the text with no span.
        val lightStart = originalStr.indexOf(lightStr)
        if (lightStart >= 0) {
            val lightEnd = lightStart + lightStr.length
            // Exclusive at both ends, so text inserted later at either edge is not coloured.
            spannable.setSpan(
                ForegroundColorSpan(lightColor),
                lightStart,
                lightEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
    return spannable
}
