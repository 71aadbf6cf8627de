/*
 * Draws its text with a strike-through by adding the flag to the paint on every draw, just before
 * the parent class renders the text with that paint.
 */
package com.jalvabex.ca.common.widgets.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

/**
 * 文字删除线
 */
open class AppCompatStrikeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        super.onDraw(canvas)
    }
}
