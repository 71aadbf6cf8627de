/*
 * Builds the quantity label for a PackagesModel as a SpannableStringBuilder: the number is drawn
 * at bigSize and the rest of the formatted text at smallSize.
 */
package com.ca.jalvabex.android.orders.common.ktx

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import com.ca.jalvabex.model.coupon.PackagesModel

/**
 * 数量。
 */
fun PackagesModel.getQuantityNumber(context: Context,
                                    @androidx.annotation.Dimension(unit = androidx.annotation.Dimension.SP)
                                     smallSize: Int = 14,
                                    @androidx.annotation.Dimension(unit = androidx.annotation.Dimension.SP)
                                     bigSize: Int = 24)
: SpannableStringBuilder {
    // A null quantity is shown as 1.
    val number = (quantity ?: 1).toString()
    val text = String.format(context.resources.getString(R.string.order_coupon_deity_pack_count), number)

    return SpannableStringBuilder(text).apply {
        // The big span covers indices 0 until number.length, which is correct only if the string
        // resource puts the number first; for quantity 12 it covers the first two characters.
        setSpan(AbsoluteSizeSpan(dp2px(bigSize)), 0, number.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This check skips the small span when the template adds nothing after the number, so no
        // empty span is set.
        if (text.length > number.length) {
            setSpan(AbsoluteSizeSpan(dp2px(smallSize)), number.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
    }
}
