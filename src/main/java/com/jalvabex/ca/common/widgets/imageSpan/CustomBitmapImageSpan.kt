/*
 * Image span that draws a bitmap inline with optional horizontal margins and centers it vertically
 * in its line. getSize sets the drawable bounds to the bitmap plus both margins, returns that
 * width and reshapes the font metrics around the image. draw then resets the bounds to the bare
 * bitmap size and shifts right by the left margin, so the right margin is empty space.
 */
package com.jalvabex.ca.common.widgets.imageSpan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

class CustomBitmapImageSpan(context: Context, private val bitmap: Bitmap, private val marginLeft: Int? = null, private val marginRight: Int? = null) :
    ImageSpan(context, bitmap) {


    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = drawable
        drawable.setBounds(0, 0, bitmap.width + (marginLeft ?: 0) + (marginRight ?: 0), bitmap.height)
        val bounds = drawable.bounds
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top
            val drHeight = bounds.bottom - bounds.top
            val centerY = fontHeight / 2
            val halfDrHeight = drHeight / 2
            // Example: font height 20 and bitmap height 40 give centerY 10 and halfDrHeight 20, so
            // ascent and top are -25 and bottom and descent are 15, a 40 px line for the image.
            fm.ascent = -(halfDrHeight + centerY / 2)
            fm.top = fm.ascent
            fm.bottom = halfDrHeight - centerY / 2
            fm.descent = halfDrHeight - centerY / 2
        }
        return bounds.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable = drawable
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        canvas.save()
        // Centers the bitmap height between the line's top and bottom; for top 0, bottom 50 and
        // height 40 it gives 5.
        val transY = top + (bottom - top - drawable.bounds.bottom) / 2
        canvas.translate(x + (marginLeft ?: 0), transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
