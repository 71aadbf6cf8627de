package com.talmetec.talmetec.view

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import androidx.annotation.ColorInt

/**
 * Like a bullet span, but the row starts with [prefix] (its number) drawn in [color], within a margin of [gapWidth].
 */
class NumberPrefixSpan(private val gapWidth: Int, private val prefix: String, @ColorInt private val color: Int) :
    LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = gapWidth

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if (!first) return
        val oldColor = p.color
        p.color = color
        c.drawText(prefix, x.toFloat(), baseline.toFloat(), p)
        p.color = oldColor
    }
}
