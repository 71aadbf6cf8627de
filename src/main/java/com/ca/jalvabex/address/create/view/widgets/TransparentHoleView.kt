/*
 * Draws a solid white overlay with only its top corners rounded and clears a rounded-rectangle
 * hole, inset by the margin on each side, so the content beneath shows through. The outline path
 * and hole rectangle are rebuilt on every size change, and onDraw only paints them.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px

/**
 * 透明挖孔覆盖层
 * - 实心白色
 * - 内部挖空一个圆角矩形
 * - 自身圆角仅顶部有，底部为0
 * - 挖孔与控件外部间隔8dp
 */
internal class TransparentHoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var holeRadiusPx = dp2px(10f)
    private var topCornerRadiusPx = dp2px(12f)
    private var marginPx = dp2px(8f)

    private val holeRect = RectF()
    private val viewRect = RectF()
    private val viewPath = Path()

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The hole spans from the margin to size minus margin on both axes. For a 300×120 px view
        // with a 24 px margin, it runs from (24,24) to (276,96).
        holeRect.set(marginPx, marginPx, width - marginPx, height - marginPx)
        viewRect.set(0f, 0f, width.toFloat(), height.toFloat())

        viewPath.reset()
        val radii = floatArrayOf(
            topCornerRadiusPx, topCornerRadiusPx,
            topCornerRadiusPx, topCornerRadiusPx,
            0f, 0f,
            0f, 0f
        )
        // Bottom radii are zero, so only the top-left and top-right corners are rounded.
        viewPath.addRoundRect(viewRect, radii, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The white fill and the hole go into an offscreen layer, so the clearing draw cuts only
        // this overlay and not the views drawn before it.
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        // 绘制白色背景
        canvas.drawPath(viewPath, whitePaint)
        // 挖空圆角矩形
        canvas.drawRoundRect(holeRect, holeRadiusPx, holeRadiusPx, clearPaint)
        canvas.restoreToCount(count)
    }
}
