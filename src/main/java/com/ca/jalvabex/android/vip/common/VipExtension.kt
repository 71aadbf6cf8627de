/*
 * Builds styled text for VIP coupons and savings slogans by adding size, bold, colour,
 * vertical-centre and image spans to plain strings. The coupon helpers build the text one run at a
 * time, setting spans on each run just after it is appended. The slogan helpers load a string
 * resource, search it for the price or placeholder text, and style the positions they find.
 */
package com.ca.jalvabex.android.vip.common

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.sp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ui.CenterImageSpan
import ca.jalvabex.common.ui.VerticalCenterSpan

import com.ca.jalvabex.model.vip.VipCouponInfoData

fun VipCouponInfoData.getDisplayPrice(smallTextSize: Float = sp2px(12f),bigTextSize: Float = sp2px(24f)): SpannedString {
    val builder = SpannableStringBuilder()
    // Percent coupons put the big bold value first and a small "% off" after it. Fixed coupons put
    // the small price unit first and the big bold amount after it.
    if (isPercent()) {
        val spans = arrayOf<Any>(AbsoluteSizeSpan(bigTextSize.toInt()), StyleSpan(Typeface.BOLD))
        var start = builder.length
        builder.append(percent)
        for (span in spans) {
            // The span is set right after the append, so its range is exactly the run just
            // appended. INCLUSIVE_EXCLUSIVE keeps the next append outside that range.
            builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val suffixSpans = AbsoluteSizeSpan(smallTextSize.toInt())
        start = builder.length
        builder.append("% off")
        builder.setSpan(suffixSpans, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    } else {
        val prefixSpans = AbsoluteSizeSpan(smallTextSize.toInt())
        var start = builder.length
        builder.append(ApplicationMemory.getInstance().getPriceUnit())
        builder.setSpan(prefixSpans, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val spans = arrayOf<Any>(AbsoluteSizeSpan(bigTextSize.toInt()), StyleSpan(Typeface.BOLD))
        start = builder.length
        // A null fixed amount becomes "", which leaves only the price unit. For example, "5.50" is
        // shown as 5.5.
        builder.append(subZeroAndDot(fixed?:""))
        for (span in spans) {
            builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    // The text is copied into an immutable SpannedString, so callers cannot change the spans.
    return SpannedString(builder)
}

//去掉小数点后面的0
fun subZeroAndDot(percent: String): String {
    var updatedPercent = percent
    // Only strings with a dot after position 0 are trimmed. This keeps the zeros of "100", and
    // ".50" is left unchanged.
    if (updatedPercent.indexOf(".") > 0) {
        // The end anchor makes the match take every trailing zero. "10.00" becomes "10." and then
        // "10" after the next line.
        updatedPercent = updatedPercent.replace("0+?$".toRegex(), "")  //去掉多余的0
        updatedPercent = updatedPercent.replace("[.]$".toRegex(), "")   //如最后一位是.则去掉
    }

    return updatedPercent
}

fun VipCouponInfoData.getCouponNum(smallTextSize: Float = sp2px(12f),bigTextSize: Float = sp2px(24f),couponsUnitStr:String): SpannedString {
    val builder = SpannableStringBuilder()
    // If quantity is null, the result is an empty SpannedString. Since couponsUnitStr comes after
    // defaulted parameters, callers that skip the sizes must pass it by name.
    quantity?.let {
        val spans = arrayOf<Any>(AbsoluteSizeSpan(bigTextSize.toInt()), StyleSpan(Typeface.BOLD))
        var start = builder.length
        builder.append(it)
        for (span in spans.indices) {
            builder.setSpan(spans[span], start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        val prefixSpans = AbsoluteSizeSpan(smallTextSize.toInt())
        start = builder.length
        builder.append(couponsUnitStr)
        builder.setSpan(prefixSpans, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return SpannedString(builder)
}

//模板文字垂直居中，占位符替换为会员图标
fun getVipSavedStyleSlogan(
    context: Context,
    vipLogoRes: Int,
    smallTextSize: Int = dp2px(13),
    @StringRes placeHolderStr: Int = R.string.vip_logo_place_holder,
    @StringRes templateStr: Int = R.string.vip_order_no_saved,
): SpannableString {
    val slogan = SpannableString(context.getString(templateStr))
    slogan.setSpan(VerticalCenterSpan(smallTextSize.toFloat()),0,slogan.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    val placeHolderStr = context.getString(placeHolderStr)
    // The template must contain the placeholder. Otherwise indexOf returns -1 and setSpan rejects
    // the negative start. Only the first occurrence becomes the icon.
    val startIndex = slogan.indexOf(placeHolderStr)
    slogan.setSpan(CenterImageSpan(context, vipLogoRes),startIndex,startIndex+placeHolderStr.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    return slogan

}

fun getOrderVipSavedSlogan(
    context: Context,
    priceStr: String?,
    vipLogoRes: Int,
    bigTextColor: Int,
    smallTextSize: Int = dp2px(13),
    bigTextSize: Int = dp2px(20),
    @StringRes placeHolderStr: Int = R.string.vip_logo_place_holder,
    @StringRes templateStr: Int = R.string.vip_order_had_saved,
): CharSequence {

    // A null price becomes "". indexOf("") then returns 0, so the price spans have zero length.
    val price = priceStr ?: ""
    val placeHolderStr = context.getString(placeHolderStr)
    val slogan = SpannableString(context.getString(templateStr, price ))

    //格式化金额
    val startIndex = slogan.indexOf(price)
    val length = price.length
    // The spans cover the first match of the price text. For example, if "3.50" sits at index 6,
    // size and colour apply to 6 to 10.
    slogan.setSpan(AbsoluteSizeSpan(bigTextSize), startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    slogan.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, bigTextColor)), startIndex, startIndex + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    //格式化小字体
    val baseLineIndex = slogan.indexOf(price)
    //0. saved 前面垂直居中
    slogan.setSpan(VerticalCenterSpan(smallTextSize.toFloat(), dp2px(1).toFloat()), 0, baseLineIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

    // The trailing small-text span is set only if text follows the price. In the example above, a
    // 20-character slogan gets 10 to 20.
    if (slogan.length > (baseLineIndex + price.length)) {
        //0.00 后面垂直居中
        slogan.setSpan(VerticalCenterSpan(smallTextSize.toFloat(), dp2px(1).toFloat()), baseLineIndex + price.length, slogan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }

    val indexHolder =slogan.indexOf(placeHolderStr)
    // The placeholder is searched after formatting, so it must be in the template and not only in
    // the price.
    slogan.setSpan(CenterImageSpan(context,vipLogoRes),indexHolder, indexHolder+placeHolderStr.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    return slogan

}
