/*
 * Builds styled text for order list rows: a confirmation-code prompt with the code enlarged, and a
 * goods-count-and-price line with the price coloured and bold. Both format a string resource with
 * the value, use indexOf to find that value in the result, and put spans on the range that starts
 * there.
 */
package com.ca.jalvabex.android.orders.list.ktx

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import com.ca.jalvabex.model.order.list.ConfirmationCodeBean
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper

/**
 * The content tips of the PIN code
 */
fun ConfirmationCodeBean?.getPinCodeDesc(context: Context): CharSequence {
    // Stays empty when the bean is null or its code is null, empty or blank.
    var displayCodeDesc: CharSequence = ""
    // takeIf turns a blank code into null, so inside run `this` is the code string or null.
    this?.code?.takeIf { it.isNotNullOrEmptyOrBlank() }.run {
        if (this == null) {
            return@run
        }
        // `this` here is the code string, so the bean has to be reached through the function's
        // receiver.
        val confirmationCode = this@getPinCodeDesc
        // A hidden code shows the remarks text in place of the code itself.
        if (confirmationCode?.isHideCode == true) {
            displayCodeDesc =
                context.getString(R.string.order_list_pin_code_additional_remarks)
            return@run
        }
        val promptDesc =
            context.getString(R.string.order_list_pin_code_prompt_desc_regex, this)
        // The span covers the first occurrence of the code in the formatted prompt; e.g. code
        // "4821" placed 10 characters in gives the range 10 to 14.
        promptDesc.indexOf(this).let { startIndex ->
            val endIndex = startIndex + this.length
            displayCodeDesc = SpannableString(promptDesc).apply {
                setSpan(
                    RelativeSizeSpan(1.65f),
                    startIndex,
                    endIndex,
                    android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // No typeface span is added when no bold typeface is available.
                // TypefaceSpan(Typeface) needs API 28, so older devices get the "sans-serif"
                // family name instead.
                TextStyleCompatHelper.typeFaceBold?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        setSpan(
                            TypefaceSpan(it),
                            startIndex,
                            endIndex,
                            android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        setSpan(
                            TypefaceSpan("sans-serif"),
                            startIndex,
                            endIndex,
                            android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    }
    return displayCodeDesc
}


/**
 * Order Merchandise Quantity
 * @param goodsTotal Total quantity of goods
 * @param price Price
 * @param unit Unit
 */
fun getGoodsAndPriceInfo(
    context: Context,
    goodsTotal: Int? = 1,
    price: String = "",
    unit: String = ""
): CharSequence {
    // goodsTotal and the joined unit+price string fill the resource's two format arguments in that
    // order.
    val priceInfo = String.format(
        context.resources.getString(R.string.order_list_goods_price_info),
        goodsTotal,
        "$unit$price"
    )
    return SpannableStringBuilder(priceInfo).apply {
        // The price span runs from the first occurrence of unit+price to the end of the text, so
        // any text after the price gets the same styling.
        val priceStartIndex = priceInfo.indexOf("$unit$price")
        val priceEndIndex = priceInfo.length
        setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_1B1D1D
                )
            ), priceStartIndex, priceEndIndex, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Bold uses the same range as the colour span.
        setSpan(StyleSpan(Typeface.BOLD), priceStartIndex, priceEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
