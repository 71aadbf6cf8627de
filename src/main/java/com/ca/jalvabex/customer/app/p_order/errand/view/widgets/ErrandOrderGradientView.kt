/*
 * Fills the whole view with a vertical linear gradient whose three stops sit at the top, a quarter
 * of the way down and the bottom, with the end colors clamped beyond that span.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * 绘制选择商品重量 View 的渐变背景
 */
class ErrandOrderGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    /**
     * Built once, on first draw, so it spans the height the view has at that moment.
     */
    private val gradient : LinearGradient by lazy {
        LinearGradient(
            0f, 0f, 0f, this.height.toFloat(),
            intArrayOf(
                0xf6f6f6,
                0xFFF6F6F6.toInt(),
                0xFFF6F6F6.toInt()
            ),
            floatArrayOf(
                0.0f,
                0.25f,
                1.0f
            ), Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width: Int = width
        val height: Int = height

        paint.setShader(this.gradient)
        canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)

    }

}
