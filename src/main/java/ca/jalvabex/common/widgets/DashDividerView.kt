/*
 * Draws one dashed line through the middle of the view, running along its longer side. The line is
 * light grey until setDashDividerColor changes it. Stroke width and dash pattern are recomputed
 * from the current size on every draw.
 */
package ca.jalvabex.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 虚线分割线：沿较长的一边画一条虚线，线宽为较短的一边
 */
class DashDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.LTGRAY
    }

    fun setDashDividerColor(color: Int) {
        dashPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val horizontal = width >= height
        // The thickness is also the dash unit: a horizontal divider 2 px tall draws 8 px dashes
        // with 6 px gaps. A square view counts as horizontal.
        val thickness = (if (horizontal) height else width).toFloat()
        dashPaint.strokeWidth = thickness
        dashPaint.pathEffect = DashPathEffect(floatArrayOf(thickness * 4, thickness * 3), 0f)
        if (horizontal) {
            // The line runs through the centre, so the stroke fills the view's full height.
            canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, dashPaint)
        } else {
            canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), dashPaint)
        }
    }
}
