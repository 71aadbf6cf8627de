/*
 * Price formatting and colour helpers for the goods detail screen. They build a plain
 * estimated-price string from a format pattern, and a spannable price whose currency prefix is
 * drawn smaller than the amount. The GoodsDetailsBean extensions pass the currency together with
 * the order price or the plain price to getSpannableStringPrice. The other extensions pick the
 * background and text colours of optional attribute tags from their warning and minimum-selection
 * state.
 */
package com.ca.jalvabex.customer.app.restaurantdetail

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.isHaveValue
import com.ca.jalvabex.domain.restaurant.ktx.getSpannableStringPrice
import com.ca.jalvabex.model.good.GoodsDetailAttrEntity
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

fun getDisplayFanDealsEstimatePrice(
    currency: String?,
    estimatedPrice: String?,
    estimatedPrefix: String,
): String {
    //这种属于不可用的
    if (!estimatedPrice.isHaveValue()) {
        // The prefix pattern is skipped entirely here, so callers get "" rather than a half-filled
        // label.
        return ""
    }
    // estimatedPrefix is a format pattern with one %s. For example, "Est. %s" with currency "$"
    // and price "9.90" gives "Est. $9.90".
    return String.format(estimatedPrefix, "${currency.orEmpty()}$estimatedPrice")
}

fun getSmallCurrencyBigPrice(
    currency: String?,
    totalPrice: String?,
    smallSize: Int,
    bigSize: Int
): SpannableStringBuilder {
    val totalFinalPrice = "${currency.orEmpty()}$totalPrice"
    if (!totalFinalPrice.isNotNullOrEmptyOrBlank()) return SpannableStringBuilder("")
    val totalPriceSpan = SpannableStringBuilder(totalFinalPrice)
    // For example, "$" plus "12.50" makes "$12.50". Index 0 to 1 gets the small size and 1 to 6
    // the big size. An empty currency adds no small span.
    currency?.length?.let {
        if(it > 0) totalPriceSpan.setSpan(
            AbsoluteSizeSpan(smallSize.dp2px()),
            0, it,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // With a null currency, the big span covers the whole string.
    totalPriceSpan.setSpan(
        AbsoluteSizeSpan(bigSize.dp2px()),
        currency?.length ?: 0,
        totalFinalPrice.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return totalPriceSpan
}

fun GoodsDetailsBean.getSpannablePrice(
    smallSize: Int = 11,
    bigSize: Int = 16,
):SpannableStringBuilder{
    // Uses the order price, whereas getFanDealsDisplayPrice uses getPrice with the same currency
    // and sizes.
    return getSpannableStringPrice(getCurrency(), getOrderPrice(), smallSize, bigSize)
}

fun GoodsDetailsBean.getPriceCompat(): String? {
    // Removes every occurrence of the currency text from the estimated price. Returns null when
    // there is no estimate.
    return getEstimatedPrice()?.replace(getCurrency(), "")
}

fun GoodsDetailsBean.getFanDealsDisplayPrice(
    smallSize: Int = 11,
    bigSize: Int = 16,
) : SpannableStringBuilder{
    return getSpannableStringPrice(getCurrency(), getPrice(), smallSize, bigSize)
}

/**
 * 可选tag背景色：
 * 不满足可选条件：#F4F4F4；
 * 满足最低起选要求：#F6FEFE；
 * 警告状态：#FFEEEB；
 */
@ColorInt
fun GoodsDetailAttrEntity.getOptionalTagBgColor(context: Context): Int {
    // The warning state is tested first, so a tag in warning gets the warning background even when
    // it also meets the minimum.
    return when {
        isShowWarInfo() -> {
            ContextCompat.getColor(context, R.color.common_color_FFEEEB)
        }
        isMeetMinimumConditions() -> {
            ContextCompat.getColor(context, R.color.common_color_F6FEFE)
        }
        else -> {
            ContextCompat.getColor(context, R.color.common_color_F4F4F4)
        }
    }
}

/**
 * 可选tag文字色：
 * 警告状态：#FE3810；
 * 不满足|满足最低起选要求：#222222；
 */
@ColorInt
fun GoodsDetailAttrEntity.getOptionalTagTextColor(context: Context): Int {
    // Only the warning state changes the text colour. The minimum-selection state does not affect
    // it.
    return if (isShowWarInfo()) {
        ContextCompat.getColor(context, R.color.common_color_FE3810)
    } else {
        ContextCompat.getColor(context, R.color.common_color_222222)
    }
}
