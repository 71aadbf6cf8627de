/*
 * Values and pixels meet only through tick indexes. The setters store raw values, updateSlideX
 * turns them into lowIndex and bigIndex, onDraw places both thumbs by index, and a drag moves an
 * index from tick to tick. Only on release are the indexes turned back into values, which go to
 * onRange before onActionUp. The setters neither recompute indexes nor redraw, so callers follow
 * them with updateSlideX and updateView.
 */
package com.ca.jalvabex.customer.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import ca.jalvabex.android.common.dp2px

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 双滑块区间选择条：两个滑块在 [minX, maxX] 上按 splitNumber 个刻度取值，松手时回调选中的区间
 */
class DoubleSlideSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface onRangeListener {
        fun onRange(low: Int, big: Int)
        fun onActionDown()
        fun onActionUp()
    }

    private val thumbRadius = 10.dp2px().toFloat()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 3.dp2px().toFloat()
    }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#00C6C4")
        strokeWidth = 3.dp2px().toFloat()
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#00C6C4") }

    private var minX = 0
    private var maxX = 0
    private var lowX = 0
    private var bigX = 0
    /**
     * The tick count includes both ends. The setter keeps it at 2 or more, so the divisions by
     * splitNumber - 1 never see zero.
     */
    private var splitNumber = 2

    // 滑块所在刻度
    private var lowIndex = 0
    private var bigIndex = 1
    /**
     * Null while no finger is down; true moves the low thumb and false moves the high one.
     */
    private var draggingLow: Boolean? = null
    private var listener: onRangeListener? = null

    fun setMaxXValue(min: Int, max: Int) {
        minX = min
        maxX = max
    }

    fun setCurrentXValue(low: Float, big: Float) {
        lowX = low.roundToInt()
        bigX = big.roundToInt()
    }

    fun setSplitNumber(number: Int) {
        splitNumber = number.coerceAtLeast(2)
    }

    /**
     * 由当前取值计算滑块所在的刻度
     */
    fun updateSlideX() {
        lowIndex = indexOf(lowX)
        // Coerced so the high thumb never sits left of the low one, even when the given big value
        // is below the low one.
        bigIndex = indexOf(bigX).coerceAtLeast(lowIndex)
    }

    fun updateView() {
        invalidate()
    }

    fun setOnRangeListener(listener: onRangeListener?) {
        this.listener = listener
    }

    private fun indexOf(value: Int): Int {
        if (maxX == minX) return 0
        // Maps a value to the nearest tick. With min 0, max 100 and 5 ticks, the value 60 gives
        // 0.6 × 4 = 2.4, which rounds to tick 2; values outside the range clamp to the ends.
        return ((value - minX).toFloat() / (maxX - minX) * (splitNumber - 1)).roundToInt().coerceIn(0, splitNumber - 1)
    }

    /**
     * Integer arithmetic truncates. With min 0, max 100 and 4 ticks, index 1 gives 100 × 1 / 3 =
     * 33.
     */
    private fun valueOf(index: Int): Int = minX + (maxX - minX) * index / (splitNumber - 1)

    private fun trackStart() = paddingLeft + thumbRadius

    private fun trackEnd() = width - paddingRight - thumbRadius

    private fun xOf(index: Int) = trackStart() + (trackEnd() - trackStart()) * index / (splitNumber - 1)

    private fun indexAt(x: Float): Int =
        ((x - trackStart()) / (trackEnd() - trackStart()) * (splitNumber - 1)).roundToInt().coerceIn(0, splitNumber - 1)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((thumbRadius * 2).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        canvas.drawLine(trackStart(), centerY, trackEnd(), centerY, trackPaint)
        canvas.drawLine(xOf(lowIndex), centerY, xOf(bigIndex), centerY, rangePaint)
        canvas.drawCircle(xOf(lowIndex), centerY, thumbRadius, thumbPaint)
        canvas.drawCircle(xOf(bigIndex), centerY, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 按下时取离触点更近的滑块
                draggingLow = if (lowIndex == bigIndex) bigIndex == splitNumber - 1 || (lowIndex > 0 && event.x < xOf(lowIndex)) else abs(event.x - xOf(lowIndex)) <= abs(event.x - xOf(bigIndex))
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onActionDown()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = indexAt(event.x)
                if (draggingLow == true) lowIndex = index.coerceAtMost(bigIndex) else bigIndex = index.coerceAtLeast(lowIndex)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                draggingLow = null
                parent?.requestDisallowInterceptTouchEvent(false)
                // The values now come from the ticks, so a value that was set between two ticks is
                // replaced here by its tick value.
                lowX = valueOf(lowIndex)
                bigX = valueOf(bigIndex)
                listener?.onRange(lowX, bigX)
                listener?.onActionUp()
            }
        }
        return true
    }
}
