/*
 * Builds a styled string with an icon drawn over one leading non-breaking space, followed by the
 * best-price text formatted by getFTHtmlFormatValue, so the icon and text show inline in one text
 * view.
 */
package com.ca.jalvabex.customer.app.p_order.common.ktx

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.ktx.getFTHtmlFormatValue

import com.ca.jalvabex.customer.R

/**
 * 生成福袋图标加文字的内容
 */
public fun getDeityPackInfo(context: Context, bestPriceText: String?): SpannedString {
    val builder = SpannableStringBuilder().apply {
        //图标占位字符
        append("\u00a0")
        append(bestPriceText.getFTHtmlFormatValue())
        // The image span covers only index 0 to 1, the placeholder, and the exclusive flags stop
        // text inserted at either edge from taking on the image.
        setSpan(
            CustomImageSpan(
                context, //context
                R.mipmap.order_create_deity_pack_logo, //图片资源
                context.resources.getDimension(R.dimen.order_create_deity_pack_logo_width).toInt(), //整体宽度
                dp2px(20), //整体高度
                dp2px(0), //间隔 竖
                dp2px(4)    //间隔 横
            ), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return SpannedString(builder)
}
