/*
 * Draws an overlay whose top half is white and bottom half is transparent, with only the top
 * corners rounded, and clears a rounded-rectangle hole inset by the margin on every side.
 * onSizeChanged rebuilds the outline path, the hole rectangle and the gradient shader for the new
 * size. onDraw paints these into an offscreen layer so the clearing pass removes only this view's
 * own pixels.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px

/**
 * 渐变透明挖孔覆盖层
 * - 上半部分为白色，下半部分透明
 * - 内部挖空一个圆角矩形
 * - 自身圆角仅顶部有，底部为0
 * - 挖孔与控件外部间隔8dp
 */
internal class TransparentGradientHoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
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
    private var gradientShader: LinearGradient? = null

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        holeRect.set(marginPx, marginPx, width - marginPx, height - marginPx)
        viewRect.set(0f, 0f, width.toFloat(), height.toFloat())

        viewPath.reset()
        // Corner radii come as x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so the two bottom corners stay square.
        val radii = floatArrayOf(
            topCornerRadiusPx, topCornerRadiusPx,
            topCornerRadiusPx, topCornerRadiusPx,
            0f, 0f,
            0f, 0f
        )
        viewPath.addRoundRect(viewRect, radii, Path.Direction.CW)

        // Two stops both at 0.5 give a hard edge instead of a fade: for a height of 400 px, rows 0
        // to 200 are white and everything below is transparent.
        gradientShader = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            intArrayOf(Color.WHITE, Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT),
            floatArrayOf(0f, 0.5f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
        gradientPaint.shader = gradientShader
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The clear paint wipes pixels only inside this saved layer, and the layer is composited
        // over the content beneath when restoreToCount runs.
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        // 绘制背景（上半部分白色，下半部分透明）
        canvas.drawPath(viewPath, gradientPaint)
        // 挖空圆角矩形
        canvas.drawRoundRect(holeRect, holeRadiusPx, holeRadiusPx, clearPaint)
        canvas.restoreToCount(count)
    }
}
