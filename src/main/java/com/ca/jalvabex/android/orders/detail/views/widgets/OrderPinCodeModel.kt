/*
 * Builds the styled text a widget shows for an order's pickup code and take number. Each getter
 * returns an empty string when its value fails the isNotNullOrEmptyOrBlank check. Otherwise it
 * builds a SpannableString and finds where the value sits in it. That range is enlarged 1.65x and
 * tinted. When TextStyleCompatHelper offers a bold typeface, the range also gets a typeface span
 * chosen by API level. The hide flag only affects the pickup code, which it swaps for a fixed
 * resource string.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R

import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper

/**
 * 订单pinCode数据模型
 *
 * @property pinCode pinCode
 * @property isHideCode 是否隐藏pinCode
 * @property isShowPinCodeIcon 是否显示pinCode图标
 * @property isHasTopUpReadPacket 是否领取到一个充值红包
 */
data class OrderPinCodeModel(
    val pinCode: String?,
    val isHideCode: Boolean? = false,
    val isShowPinCodeIcon: Boolean = false,
    val isHasTopUpReadPacket: Boolean = false,
    val takeNumber: String? = null,
    val takeNumberLabel: String? = null
) {
    /**
     * Null or false isHideCode shows the code. Only an explicit true replaces it with the remarks
     * string, and that string gets no spans.
     */
    fun getPinCodeDesc(context: Context): CharSequence {
        pinCode?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            if (isHideCode == true) {
                return context.getString(R.string.order_pin_code_additional_remarks)
            }
            // The code goes through the string resource as a format argument. The styled range is
            // the first place the code appears in the formatted result.
            val targetStr = context.getString(R.string.order_list_pin_code_prompt_desc_regex, it)
            val startIndex = targetStr.indexOf(it)
            val endIndex = startIndex + it.length
            val sb = SpannableString(targetStr)
            // Relative size, colour and typeface spans all share the same startIndex to endIndex
            // range, so only the code itself is emphasised.
            sb.setSpan(RelativeSizeSpan(1.65f), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.common_color_13C2C2
                    )
                ), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // A null bold typeface leaves the code with size and colour only. The
            // TypefaceSpan(Typeface) constructor exists only from API 28 (P), so older devices
            // fall back to the "sans-serif" family name.
            TextStyleCompatHelper.typeFaceBold?.let { typeFaceBold ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    sb.setSpan(
                        TypefaceSpan(
                            typeFaceBold
                        ), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    sb.setSpan(
                        TypefaceSpan("sans-serif"),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return sb
        }
        // Reached when pinCode is null or fails the check. Callers get an empty CharSequence
        // rather than null.
        return ""
    }

    /**
     * The label and number are joined with one space. A null label still leaves the leading space.
     */
    fun getTakeNumberDesc(context: Context): CharSequence {
        takeNumber?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            val targetStr = (takeNumberLabel ?: "") + " " + it
            // Example: label "No." with number "A12" gives "No. A12", so start is 4 and end is 7.
            // With a null label, " A12" gives 1 to 4. If the label itself contains the number
            // text, indexOf lands inside the label instead.
            val startIndex = targetStr.indexOf(it)
            val endIndex = startIndex + it.length
            val sb = SpannableString(targetStr)
            sb.setSpan(RelativeSizeSpan(1.65f), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Unlike the pin code, the colour span covers the whole string from 0 to its length,
            // label included. Size and typeface stay on the number range only.
            sb.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.common_color_13C2C2
                    )
                ), 0, targetStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            TextStyleCompatHelper.typeFaceBold?.let { typeFaceBold ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    sb.setSpan(
                        TypefaceSpan(
                            typeFaceBold
                        ), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    sb.setSpan(
                        TypefaceSpan("sans-serif"),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return sb
        }
        return ""
    }
}
