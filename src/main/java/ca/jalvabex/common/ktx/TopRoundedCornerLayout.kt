/*
 * Clips only its children's drawing to a path with rounded top and square bottom corners, rebuilt
 * on every dispatchDraw from the current size and radius.
 */
package ca.jalvabex.common.ktx

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.widget.FrameLayout

/**
 * Wrapper that clips its children to rounded top corners; used below Android 11, where an
 * outline path cannot clip.
 */
class TopRoundedCornerLayout(context: Context) : FrameLayout(context) {

    private var topCornerRadius = 0f
    private val clipPath = Path()
    private val rect = RectF()

    fun setTopCornerRadius(radius: Float) {
        topCornerRadius = radius
        // invalidate triggers a redraw, so the new radius applies at once.
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top two corners are rounded.
        clipPath.addRoundRect(
            rect,
            floatArrayOf(topCornerRadius, topCornerRadius, topCornerRadius, topCornerRadius, 0f, 0f, 0f, 0f),
            Path.Direction.CW
        )
        // The clip is saved and restored around the children only; the view's background, drawn
        // before this call, is not clipped.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
