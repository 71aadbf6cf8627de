/*
 * The view is measured once, with no size limit, and laid out when the span is created. getSize
 * reports that measured width, and draw paints the view at the span's x position, centred between
 * the line's top and bottom.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View

/**
 * 把一个 View 当作文字中的一个字符画出来（如店名前的标签），在行内垂直居中。
 */
class MarkerViewSpan(private val view: View) : ReplacementSpan() {

    init {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        // Later changes to the view's size are not picked up, because measuring happens only here.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return view.measuredWidth
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        canvas.save()
        // Example: with a line top of 0, a bottom of 40 and a view 20 tall, the view is drawn 10
        // down.
        canvas.translate(x, top + (bottom - top - view.measuredHeight) / 2f)
        view.draw(canvas)
        canvas.restore()
    }
}
