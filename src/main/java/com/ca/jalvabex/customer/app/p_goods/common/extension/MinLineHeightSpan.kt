/*
 * Any missing height is split between the space below the glyphs (descent and bottom grow) and the
 * space above them (ascent and top move up). Lines already at least minHeightPx tall are left
 * unchanged.
 */
package com.ca.jalvabex.customer.app.p_goods.common.extension

import android.graphics.Paint
import android.text.style.LineHeightSpan

/**
 * Pads the line's font metrics so that it is at least [minHeightPx] tall.
 */
internal class MinLineHeightSpan(private val minHeightPx: Int) : LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt,
    ) {
        val fontHeight = fm.descent - fm.ascent
        val extraSpace = minHeightPx - fontHeight
        if (extraSpace > 0) {
            // Integer division sends the odd pixel to the top: minHeightPx 40 with ascent -25 and
            // descent 6 gives extra 9, bottom 4 and top 5.
            val bottom = extraSpace / 2
            val top = extraSpace - bottom
            fm.descent += bottom
            fm.bottom += bottom
            fm.ascent -= top
            fm.top -= top
        }
    }
}
