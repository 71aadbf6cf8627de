/*
 * Measures and draws its text range with a copy of the line's paint set to its own text size. The
 * width comes from that paint, and draw moves the baseline so the middle of the text's ascent and
 * descent sits on the middle of the line box.
 */
package ca.jalvabex.common.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

/**
 * Draws its text at textSize (px), centred vertically on the line it sits in, moved down by
 * offsetY (px).
 */
class VerticalCenterSpan(private val textSize: Float, private val offsetY: Float = 0f) : ReplacementSpan() {

    /**
     * For callers with an integer pixel size; offsetY is 0.
     */
    constructor(textSize: Int) : this(textSize.toFloat())

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val p = textPaint(paint)
        return p.measureText(text ?: "", start, end).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val p = textPaint(paint)
        val fm = p.fontMetricsInt
        // The first term is the text's vertical middle at baseline y, and subtracting its distance
        // from the box middle centres the text. Example: y 30, ascent -20, descent 5, top 0 and
        // bottom 40 put the text middle at 22.5 against 20, so the baseline becomes 27.5.
        val baseline = y - ((y + fm.descent + y + fm.ascent) / 2f - (bottom + top) / 2f) + offsetY
        canvas.drawText(text ?: "", start, end, x, baseline, p)
    }

    /**
     * Works on a copy, so the line's own paint keeps its size for the surrounding text.
     */
    private fun textPaint(paint: Paint): TextPaint = TextPaint(paint).apply { textSize = this@VerticalCenterSpan.textSize }
}
