/*
 * Builds the detail title as a spannable string in which the first occurrence of
 * detailTitleHighlight is colored with a highlight color resource; a blank title gives null.
 */
@file:JvmName("WecomProductDetailActivityKt")

package com.ca.jalvabex.android.restaurant.detail.view.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.getCompatColor

import com.ca.jalvabex.model.restaurant.detail.WeComProductData

fun WeComProductData.convertTitleStr(): CharSequence? {
    val originalStr: String? = detailTitle
    val detailTitleHighlight: String? = detailTitleHighlight
    if (originalStr.isNullOrEmptyOrBlank()) {
        return null
    }
    val spannableString = SpannableStringBuilder(originalStr)
    // The application context lets this extension resolve the color without an activity.
    val context = BaseApplication.getApplication()
    val highlightColor = context.getCompatColor(R.color.common_color_FE3810)
    if (detailTitleHighlight.isNotNullOrEmptyOrBlank()) {
        // Example: "Get 2 free drinks" with highlight "free" gives offset 6, so characters 6 to 10
        // are colored; a missing highlight gives -1 and no span.
        val offset: Int = originalStr?.indexOf(detailTitleHighlight!!) ?: -1
        if (offset >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(highlightColor),
                offset, offset + detailTitleHighlight!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannableString
}
