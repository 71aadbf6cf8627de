/*
 * Builds the quantity label for a voucher card by formatting the count into a string resource and
 * drawing the number larger than the rest.
 */
@file:JvmName("VoucherPackageViewKt")

package ca.jalvabex.common.ui.widgets.coupon

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import androidx.annotation.StringRes
import ca.jalvabex.android.common.dp2px

fun Int?.getCouponQuantityNumber(context: Context, smallSize:Int = 14, bigSize:Int = 24,  @StringRes numberFormatString :Int): SpannableStringBuilder {
    val numberString = (this ?: 1).toString()
    val fullString = String.format(context.resources.getString(numberFormatString), numberString)
    return SpannableStringBuilder(fullString).apply {
        val bigSpan = AbsoluteSizeSpan(dp2px(bigSize))
        // The big span covers the first numberString.length characters, so the format must put the
        // number first; e.g. 12 formatted as "12 pcs" gets big [0,2) and small [2,6).
        setSpan(bigSpan, 0, numberString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置众多份数单位的字体大小
        if (fullString.length > numberString.length) {
            val smallSpan = AbsoluteSizeSpan(dp2px(smallSize))
            setSpan(
                smallSpan,
                numberString.length,
                fullString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
