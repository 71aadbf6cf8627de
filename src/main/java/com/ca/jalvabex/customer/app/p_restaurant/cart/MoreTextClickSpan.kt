/*
 * A span that passes taps to an optional listener, so a null listener makes taps do nothing. It
 * draws with no underline and a transparent background.
 */
package com.ca.jalvabex.customer.app.p_restaurant.cart

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

/**
 * 更多的点击事件
 *
 */
class MoreTextClickSpan(private val context: Context, private val clickListener: OnAllSpanClickListener?) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        clickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so the link color is never applied and the text keeps the paint's
        // color.
        ds.bgColor = ContextCompat.getColor(context, android.R.color.transparent)
        ds.isUnderlineText = false
    }

    interface OnAllSpanClickListener {
        fun onClick(widget: View)
    }


}
