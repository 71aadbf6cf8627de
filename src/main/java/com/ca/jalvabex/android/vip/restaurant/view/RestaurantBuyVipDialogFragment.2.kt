package com.ca.jalvabex.android.vip.restaurant.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.common.ktx.getCompatColor

import com.ca.jalvabex.model.vip.VipPriceInfoData

/**
 * Builds the renewal line as two colored runs: renewal text plus a period, then the description.
 * Blank parts are skipped, so both blank yields an empty SpannedString.
 */
private fun VipPriceInfoData.getRenewalDescCompat(context: Context) = SpannableStringBuilder().run {
    if (renewalDescription.isNotNullOrEmptyOrBlank()) {
        val colorSpan = ForegroundColorSpan(context.getCompatColor(R.color.common_color_565656))
        val start = length
        append(renewalDescription)
        append(context.getString(R.string.common_char_sequence_operator_period))
        // Span starts at the length before appending, so each color covers only its own run.
        setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    if (description.isNotNullOrEmptyOrBlank()) {
        val colorSpan = ForegroundColorSpan(context.getCompatColor(R.color.common_color_A9AAAF))
        val start = length
        append(description)
        setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    // Copies into an immutable SpannedString so callers cannot mutate the builder.
    SpannedString(this)
}
