/*
 * Clips a frame layout's children to a rounded rectangle whose corners come from a CornerRadius.
 * setCornerRadius converts each radius to pixels and requests a redraw. dispatchDraw then rebuilds
 * the clip path at the canvas's current size on every draw.
 */
package com.ca.jalvabex.customer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import ca.jalvabex.android.common.dp2px

class RoundCornerLayout @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null,
) : FrameLayout(context, attr) {

    private val path = Path()
    private val rect = RectF()
    /**
     * Eight values, an x/y pair per corner in the order addRoundRect expects; all zeros give
     * square corners.
     */
    private var radii = FloatArray(8)

    fun setCornerRadius(cornerRadius: CornerRadius) {
        radii = floatArrayOf(
            cornerRadius.topLeft.dp2px(),
            cornerRadius.topLeft.dp2px(),
            cornerRadius.topRight.dp2px(),
            cornerRadius.topRight.dp2px(),
            cornerRadius.bottomRight.dp2px(),
            cornerRadius.bottomRight.dp2px(),
            cornerRadius.bottomLeft.dp2px(),
            cornerRadius.bottomLeft.dp2px()
        )
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun dispatchDraw(canvas: Canvas) {
        val count = canvas.save()
        try {
            rect[0f, 0f, canvas.width.toFloat()] = canvas.height.toFloat()
            path.reset()
            path.addRoundRect(rect, radii, Path.Direction.CW)
            canvas.clipPath(path)
            super.dispatchDraw(canvas)
        } finally {
            // Restoring to the saved count removes the clip, so it does not carry into later
            // drawing on this canvas.
            canvas.restoreToCount(count)
        }
    }
}
