/*
 * getSize reserves line height for the drawable around the middle of the text, and draw places the
 * drawable between the line's top and bottom.
 */
package ca.jalvabex.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An image span drawn centred vertically on its line instead of on the baseline.
 */
class CenterImageSpan(context: Context, @DrawableRes resourceId: Int) : ImageSpan(context, resourceId) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            val fontHeight = pfm.descent - pfm.ascent
            // Example: ascent -30 and descent 10 give a fontHeight of 40 and a centerY of -10, so
            // a 20 px drawable gets ascent -20 and descent 0.
            val centerY = pfm.ascent + fontHeight / 2
            fm.ascent = centerY - rect.height() / 2
            fm.top = fm.ascent
            fm.descent = centerY + rect.height() / 2
            fm.bottom = fm.descent
        }
        // The width is the drawable's right edge, which equals its width when its bounds start at
        // 0.
        return rect.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        // Example: top 0, bottom 40 and a drawable height of 20 give a transY of 10, which centres
        // the drawable in the line box.
        val transY = (top + bottom - d.bounds.height()) / 2f
        canvas.translate(x, transY)
        d.draw(canvas)
        canvas.restore()
    }
}
