package ca.jalvabex.android.widgets.imageSpan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * Image span drawn at width x height, centred on the line, with optional horizontal margins;
 * a null margin counts as 0; verticalOffSet moves it down from the centre.
 */
class CustomImageSpan @JvmOverloads constructor(
    context: Context,
    @DrawableRes drawableId: Int,
    private val width: Int,
    private val height: Int,
    private val marginLeft: Int? = null,
    private val marginRight: Int? = null,
    private val verticalOffSet: Int = 0
) : ImageSpan(context, drawableId) {

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val centerY = (fmPaint.bottom - fmPaint.top) / 2
            val halfHeight = height / 2
            fm.ascent = -(halfHeight + centerY / 2)
            fm.top = fm.ascent
            fm.bottom = halfHeight - centerY / 2
            fm.descent = fm.bottom
        }
        // The advance width includes both margins.
        return width + (marginLeft ?: 0) + (marginRight ?: 0)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable = drawable
        drawable.setBounds(0, 0, width, height)
        canvas.save()
        // Centres the image vertically between the line's top and bottom.
        val transY = top + (bottom - top - height) / 2 + verticalOffSet
        canvas.translate(x + (marginLeft ?: 0), transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
