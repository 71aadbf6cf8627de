/*
 * Builds the display text for a goods style tag as an extension on StyleTagsBean: a null or empty
 * title gives null, and day-limit titles get a help icon after them.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.ktx

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils

import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean

fun StyleTagsBean.getTagTitle(context: Context): SpannableString? {
    if (TextUtils.isEmpty(title)) {
        return null
    }
    if (isDayLimitTag) {//商品限量提示
        // A non-breaking space is added and the icon span covers only that last character, so the
        // title "Limit 5" becomes 8 characters with the icon at index 7.
        var text = SpannableString("$title\u00A0")
        text.setSpan(CustomImageSpan(context, R.drawable.common_icon_help, Utils.dip2px(context, 10f), Utils.dip2px(context, 10f), null, null),
            text.length - 1, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return text
    }
    return SpannableString(title)
}
