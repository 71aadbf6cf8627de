/*
 * One dot of a pager indicator, drawn as a filled oval whose size comes from the two radii plus
 * padding. Selection is shown only by switching the whole view's alpha between fully opaque and
 * the faded UNSELECTED_ALPHA. onEnter and onLeave do nothing, so the dot jumps between the two
 * states when the page changes rather than fading with the scroll.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 小圆点导航的一个点：按设置的半径和颜色画实心圆，选中时不透明，未选中时半透明。
 */
class CircleNavigatorView(context: Context) : View(context), IPagerTitleView {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var radiusX = 0f
    private var radiusY = 0f

    init {
        alpha = UNSELECTED_ALPHA
    }

    /**
     * The measured size depends on the radii, so this needs a new layout pass, not just a redraw.
     * Until it is called, both radii are 0 and the dot measures only its padding.
     */
    fun setCircleRadius(radiusX: Float, radiusY: Float) {
        this.radiusX = radiusX
        this.radiusY = radiusY
        requestLayout()
    }

    fun setCircleColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fractions are cut off: a radius of 3.5 gives 7 px plus padding, before resolveSize
        // applies the parent's limits.
        setMeasuredDimension(
            resolveSize((radiusX * 2).toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((radiusY * 2).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Centers the oval inside the padded area, so it stays centered even when the view is
        // given more room than it asked for.
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        canvas.drawOval(cx - radiusX, cy - radiusY, cx + radiusX, cy + radiusY, paint)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        alpha = 1f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        alpha = UNSELECTED_ALPHA
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

    private companion object {
        const val UNSELECTED_ALPHA = 0.3f
    }
}
