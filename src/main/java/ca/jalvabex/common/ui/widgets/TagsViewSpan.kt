package ca.jalvabex.common.ui.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View

/**
 * Draws a view, never attached to a window, in place of the characters it spans, followed by
 * [marginEnd] pixels of space. The view is measured at its wrapped size and centred on the line.
 */
class TagsViewSpan(private val view: View, private val marginEnd: Int = 0) : ReplacementSpan() {

    private fun layoutView() {
        if (view.isLayoutRequested || view.width == 0) {
            val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(unspecified, unspecified)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        layoutView()
        if (fm != null) {
            // The line grows to the view's height when the view is taller than the text.
            val textHeight = fm.descent - fm.ascent
            if (view.measuredHeight > textHeight) {
                val extra = view.measuredHeight - textHeight
                fm.ascent -= extra / 2
                fm.top = fm.ascent
                fm.descent += extra - extra / 2
                fm.bottom = fm.descent
            }
        }
        return view.measuredWidth + marginEnd
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        layoutView()
        canvas.save()
        canvas.translate(x, top + (bottom - top - view.measuredHeight) / 2f)
        view.draw(canvas)
        canvas.restore()
    }
}
