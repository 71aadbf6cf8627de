/*
 * Builds styled coupon amount text for display, either as a currency-first fixed amount or as a
 * number followed by a percent-off suffix. Both builders strip trailing decimal zeros with
 * subZeroAndDot and take their sizes in dp, converting them with dp2px. Both return an empty
 * SpannableStringBuilder for null or empty input.
 */
package com.ca.jalvabex.customer.app.market.home.model

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

import ca.jalvabex.android.common.dp2px

// 单位（货币符）在前、金额在后的内容；单位和小数部分用小字号
fun getCouponDisplayFixedContent(fixed:String ?,unit:String ?,
                                 textSize:Int = 16,smallSize:Int=10):SpannableStringBuilder {

    val spannableString = SpannableStringBuilder("")
    if (fixed ==null || fixed.isEmpty()) {
        return spannableString
    }
    // A null unit is treated as empty. Example: unit "$", fixed "12.50"
    // gives "$12.5".
    val strContent = "${unit ?: ""}" + "${subZeroAndDot(fixed)}"

    spannableString.append(strContent)

    val u = unit?.length ?: 0
    //小数点位置索引
    var indexPoint = if (strContent.contains(".")) {
        strContent.substring(0, strContent.indexOf(".")).length
    } else {
        strContent.length;
    }
    // Moving past the dot puts it in the large integer span. For "$12.5", u is 1 and indexPoint
    // becomes 4, so "$" is small, "12." is large, "5" is small, and "12.5" is bold.
    if (indexPoint < strContent.length) {
        indexPoint += 1
    }
    if (u > 0) {
        //自定义小点-货币
        spannableString.setSpan(AbsoluteSizeSpan(smallSize.dp2px()), 0, u, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    if (indexPoint > u) {
        spannableString.setSpan(AbsoluteSizeSpan(textSize.dp2px()), u, indexPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    if (strContent.length > indexPoint) {
        //小数部分小点
        spannableString.setSpan(AbsoluteSizeSpan(smallSize.dp2px()), indexPoint, strContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    //主体样式
    spannableString.setSpan(StyleSpan(Typeface.BOLD), u, strContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


    return spannableString

}




// 数值在前、折扣后缀在后的内容；后缀用小字号
fun getCouponDisplayPercentContent(percent:String ?,percentOff:String = "%off",
                                   textSize:Int = 16,smallSize:Int=10):SpannableStringBuilder {

    val spannableString = SpannableStringBuilder("")
    if (percent ==null || percent.isEmpty()) {
        return spannableString
    }
    val strContent = "${subZeroAndDot(percent)}$percentOff"

    spannableString.append(strContent)

    //后缀起始位置索引
    var indexPoint = if (strContent.contains(percentOff)) {
        // Example: "15.0" becomes "15%off" and indexPoint is 2, so "15" is large and bold and
        // "%off" is small.
        strContent.substring(0, strContent.indexOf(percentOff)).length
    } else {
        strContent.length;
    }
    //数值部分字号
    spannableString.setSpan(AbsoluteSizeSpan(textSize.dp2px()), 0, indexPoint , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    //主体样式
    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, indexPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (strContent.length > indexPoint) {
        //百分号小点
        spannableString.setSpan(AbsoluteSizeSpan(smallSize.dp2px()), indexPoint, strContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableString

}

//去掉小数末尾多余的0和最后一个小数点
fun subZeroAndDot(percent:String):String {
    var percent = percent
    // Trimming happens only when a dot appears after the first character, so "12.500" becomes
    // "12.5" and "3.00" becomes "3", while "100" and ".50" are returned unchanged.
    if (percent.indexOf(".") > 0) {
        // Although the quantifier is lazy, the end anchor forces it to take every trailing zero.
        percent = percent.replace("0+?$".toRegex(), "")//去掉多余的0
        percent = percent.replace("[.]$".toRegex(), "")//如最后一位是.则去掉
    }
    return percent
}
