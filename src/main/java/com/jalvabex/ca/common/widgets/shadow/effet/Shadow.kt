/*
 * Builds and paints one shadow shape. updatePath puts the outline, grown by the spread and shifted
 * by the offsets, into a plain or rounded path, and updatePaint sets the fill colour and blur.
 * Both need to run before draw, which only paints the stored path with the stored paint.
 * updatePath must run again whenever the outline, radius or spread changes.
 */
package com.jalvabex.ca.common.widgets.shadow.effet

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.annotation.ColorInt

/**
 * One background shadow of a shadow layout: the outline grown by the spread, moved by the offset
 * and blurred by blurSize. A colour of -101 means unset.
 */
class Shadow(
    var blurSize: Float = 0f,
    @ColorInt var shadowColor: Int = -101,
    var shadowOffsetX: Float = 0f,
    var shadowOffsetY: Float = 0f,
    var shadowSpread: Float = 0f
) {
    private val path = Path()
    private val paint = Paint()
    private val rect = RectF()

    val isEnable: Boolean
        get() = shadowColor != -101 &&
            (blurSize > 0f || shadowSpread > 0f || shadowOffsetX != 0f || shadowOffsetY != 0f)

    fun updatePath(outline: RectF, radius: Radius?) {
        rect.set(
            outline.left - shadowSpread + shadowOffsetX,
            outline.top - shadowSpread + shadowOffsetY,
            outline.right + shadowSpread + shadowOffsetX,
            outline.bottom + shadowSpread + shadowOffsetY
        )
        path.reset()
        if (radius?.isEnable == true) {
            // The radii come from the grown rectangle's height, so a half radius follows the
            // shadow's height, not the outline's.
            path.addRoundRect(rect, radius.getRadiusArray(rect.height()), Path.Direction.CW)
        } else {
            path.addRect(rect, Path.Direction.CW)
        }
        path.close()
    }

    fun updatePaint() {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = shadowColor
        paint.maskFilter = if (blurSize > 0f) BlurMaskFilter(blurSize, BlurMaskFilter.Blur.NORMAL) else null
    }

    fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }
}
