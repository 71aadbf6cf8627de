/*
 * Offers the same tag-title logic as an object method that takes the StyleTagsBean as a parameter;
 * @JvmStatic lets Java call it as a plain static method.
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

object RestaurantGoodsTagsTextHelper {
    @JvmStatic
    fun getTagTitle(context: Context, styleTagsBean: StyleTagsBean): SpannableString? {
        // A null or empty title gives null, but a title made only of spaces still passes
        // TextUtils.isEmpty and is shown.
        if (TextUtils.isEmpty(styleTagsBean.title)) {
            return null
        }
        if (styleTagsBean.isDayLimitTag) {//商品限量提示
            var text = SpannableString("${styleTagsBean.title}\u00A0")
            // The range from length-1 to length puts the icon, sized from 10f through Utils.dip2px
            // on both sides, only on the added non-breaking space and leaves the title text
            // without a span.
            text.setSpan(CustomImageSpan(context, R.drawable.common_icon_help, Utils.dip2px(context, 10f), Utils.dip2px(context, 10f), null, null),
                text.length - 1, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return text
        }
        return SpannableString(styleTagsBean.title)
    }
}
