package com.ca.jalvabex.android.restaurant.search.views

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.sp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.common.cache.ApplicationMemory

/**
 * Builds the coupon text: a percentage wins over fixedDisplay when both are set, and the result is
 * empty when neither has visible content.
 */
fun getRestaurantListCouponDiscountString(
    context: Context,
    fixedDisplay: String?,
    currency: String?,
    percentString: String?
):SpannedString{
    // Sizes are converted once up front so every span in this string uses the same two pixel
    // sizes.
    val bigSize = 18.sp2px()
    val smallSize = 10.sp2px()

    return SpannableStringBuilder().apply {

        // 按比例优惠
        if (percentString.isNotNullOrEmptyOrBlank()){
            arrayOf(
                AbsoluteSizeSpan(bigSize),
                StyleSpan(Typeface.BOLD),
            ).let {
                // Each span runs from this recorded start to the builder length after the append,
                // so it covers only the text just added.
                val start = length
                append(percentString)
                it.forEachIndexed { _, span ->
                    setSpan(span,start,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            val spanPercent = AbsoluteSizeSpan(smallSize)
            val startPercent = length
            // The percent suffix gets the small size only, not bold, so it reads as a unit after
            // the big number.
            append(context.getString(R.string.restaurant_list_coupon_percent))
            setSpan(spanPercent,startPercent,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        }else if (fixedDisplay.isNotNullOrEmptyOrBlank()){
            // 减免优惠

            // 货币单位
            arrayOf(
               AbsoluteSizeSpan(smallSize),
               StyleSpan(Typeface.NORMAL),
            ).let {
                val start = length

                // A blank currency falls back to the app price unit just like a null one, so the
                // symbol is never an empty string.
                if (currency != null){
                    currency.takeIf { it.isNotNullOrEmptyOrBlank() }
                        ?.let { append(it) }
                        ?: append(ApplicationMemory.getInstance().getPriceUnit())
                }else{
                    append(ApplicationMemory.getInstance().getPriceUnit())
                }

                it.forEachIndexed { _, span ->
                    setSpan(span,start,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

            }

            // 减免金额
            val indexPoint = fixedDisplay?.indexOf(".") ?: -1

            // With no decimal point the whole amount is big and bold, e.g. "5" is drawn at the
            // large size.
            if (indexPoint == -1){
                arrayOf(
                    AbsoluteSizeSpan(bigSize),
                    StyleSpan(Typeface.BOLD),
                ).let {
                    val start = length
                    append(fixedDisplay)
                    it.forEachIndexed { _, span ->
                        setSpan(span,start,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }else{
                arrayOf(
                    AbsoluteSizeSpan(bigSize),
                    StyleSpan(Typeface.BOLD)
                ).let {
                    val start = length
                    // The split keeps the point with the fraction: "5.50" gives a big bold "5" and
                    // a small bold ".50".
                    append(fixedDisplay?.substring(0,indexPoint))
                    it.forEachIndexed { _, span ->
                        setSpan(span,start,length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }

                arrayOf(
                    AbsoluteSizeSpan(smallSize),
                    StyleSpan(Typeface.BOLD)
                ).let {
                    val start = length
                    append(fixedDisplay?.substring(indexPoint,fixedDisplay.length))
                    it.forEachIndexed { _, span ->
                        setSpan(span,start,length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }


        }

    }.let {
        // Copies into an immutable SpannedString so callers cannot change the spans afterwards.
        SpannedString(it)
    }
}
