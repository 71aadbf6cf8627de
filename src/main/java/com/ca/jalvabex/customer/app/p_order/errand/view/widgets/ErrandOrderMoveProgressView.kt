/*
 * Draws a horizontal weight slider and turns the fill length into an integer between a minimum and
 * a maximum, with one extra step below the minimum. The usable width W is split into thirteen
 * units s: the fill always reaches at least s, the minimum mark sits at 2s and the maximum at 12s,
 * and drags are clamped to that span. updateProgress maps a value to a fill length after layout,
 * and touch events set the length directly. Every onDraw converts the length back into a result,
 * stores it for progress and sends the display string to the callback.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.sp2px
import ca.jalvabex.common.cache.ApplicationMemory

import com.ca.jalvabex.customer.R

import kotlin.math.floor
import kotlin.math.min

/**
 * 商品重量选择视图
 */
class ErrandOrderMoveProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Shared by the background and the interval lines; each of them sets its own color before
     * drawing.
     */
    private val mPaint by lazy {
        getPaint()
    }
    private val mIconPaint by lazy {
        getPaint()
    }
    private val mProgressPaint by lazy {
        getPaint()
    }

    /**
     * Lazy so that the text color and size fields, declared further down, are already set when
     * this paint is first built.
     */
    private val mGraduationPaint by lazy {
        getPaint().apply {
            color = mGraduationTextColor
            textSize = mGraduationTextSize
        }
    }

    private val mColorArray by lazy {
        intArrayOf(
            ContextCompat.getColor(context, R.color.color_13C2C2),
            ContextCompat.getColor(context, R.color.color_13C2C2)
        )
    }

    private val mProgressBackground: Int=ContextCompat.getColor(context, R.color.color_F1F1F1)

    /**
     * Every paint starts as an anti-aliased fill; callers change the color, stroke width or shader
     * afterwards.
     */
    private fun getPaint(): Paint {
        return Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /* 间隔条颜色 */
    private val mIntervalColor = ContextCompat.getColor(context, R.color.common_color_E0E0E0)

    /* 间隔条颜色 被选中的*/
    private var mIntervalSelectColor = ContextCompat.getColor(context, R.color.common_color_E0E0E0)

    /* 刻度值文字颜色 */
    private var mGraduationTextColor = ContextCompat.getColor(context, R.color.common_color_333333)

    /* 进度条高度 */
    private val mProgressHeight = dp2px(20F).toFloat()

    /* 控件默认高度 */
    private val mDefaultHeight = dp2px(54F).toFloat()

    /* 移动图标 */
    private val mProgressThumb = R.mipmap.ic_errand_order_move_progress

    /* 进度条上下距离控件距离 */
    private val mProgressMarginTopBottom = dp2px(11f).toFloat()

    /* 进度条左右距离控件距离 */
    private val mProgressMarginLeftRight = dp2px(0f).toFloat()

    /* 进度条圆角半径 */
    private val mProgressRadius = dp2px(10f).toFloat()

    /* 间隔刻度线条数 */
    private val mIntervalSize = 12

    /* 间隔刻度线条宽度 */
    private val mIntervalWidth = dp2px(1f).toFloat()

    /* 间隔刻度线条Y轴 正常的 */
    private val mIntervalMarginTopNormal = dp2px(14f).toFloat()

    /* 间隔刻度线条Y轴 偏移量 */

    private val mIntervalMarginTopImportant = dp2px(10f).toFloat()

    /* 最小刻度值 */
    private var mMinProgress = 2

    /* 最大刻度值 */
    private var mMaxProgress = 3

    /* 当前选中的刻度值 */
    private var mGraduationResult: Int = 1

    /* 刻度值文字 Y轴偏移量 */
    private var mGraduationMarginTop = 0f

    /* 刻度值字号 */
    private val mGraduationTextSize = sp2px(12).toFloat()

    /* 进度条移动图标 Y轴偏移量 */
    private var mThumbMarginTop = 0f

    /* 移动图标 宽度 */
    private val mThumbWidth = dp2px(42f).toFloat()

    /* 移动图标 高度 */
    private val mThumbHeight = dp2px(42f).toFloat()

    /* 移动 当前 X 轴*/
    private var mMoveProgress = 0f

    /* 移动 上次执行时候的 X 轴 */
    private var mMoveOldX = 0f

    /**
     * Receives the display text of the current result; it is called from every draw, not only when
     * the result changes.
     */
    private var mMoveProgressCallback: ((result: String) -> Unit)? = null

    /**
     * The order matters: background, then the unselected marks, then the fill (which also
     * recalculates the result), then the selected marks and labels over the fill, and the thumb on
     * top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvasBackground(canvas)
        canvasIntervalLine(canvas, false)
        canvasMoveProgress(canvas)
        canvasIntervalLine(canvas, true)
        canvasMoveIcon(canvas)
    }


    /**
     * 绘制进度条
     */
    private fun canvasMoveProgress(canvas: Canvas) {
        // Recreated on each draw because its end point follows the fill's current length.
        val linearGradient = LinearGradient(
            0f,
            0f,
            mMoveProgress + mProgressMarginLeftRight,
            mProgressHeight,
            mColorArray,
            floatArrayOf(0.0f, 1.0f),
            Shader.TileMode.CLAMP
        )
        mProgressPaint.shader = linearGradient
        // The fill starts at the left margin and ends at mMoveProgress, so its width is the stored
        // progress itself.
        val rectF = RectF().apply {
            left = mProgressMarginLeftRight
            top = mProgressMarginTopBottom
            right = mMoveProgress + mProgressMarginLeftRight
            bottom = mProgressHeight + mProgressMarginTopBottom
        }
        canvas.drawRoundRect(rectF, mProgressRadius, mProgressRadius, mProgressPaint)
        // The result is updated here, during drawing, so progress and the callback change only
        // after a redraw.
        calculateResult()
    }

    /**
     * 计算当前刻度是多少
     */
    private fun calculateResult() {
        // With s = W / 13 the fill length maps to a step; the examples below use W = 1300, s = 100
        // and the range 2..5.
        val startPoint = getSingleProgressWidth()
        val startResult = mMoveProgress - 2 * startPoint
        val result = when {
            // Fill shorter than 2s, the minimum mark, gives one below the minimum, which is shown
            // as the below-minimum text.
            startResult < 0 -> {
                mMinProgress - 1
            }
            // Fill within one pixel past the minimum mark counts as exactly the minimum.
            startResult.toInt() == 0 -> {
                mMinProgress
            }
            // At or beyond 12s, the farthest reachable position, the result is the maximum.
            getViewWidth() - startPoint <= mMoveProgress -> {
                mMaxProgress
            }
            else -> {
                // Between the marks, the span from 2s to W − s is split into (max − min + 1) equal
                // bins and floored: fill 450 gives floor(250 / 1000 × 4) + 2 = 3, and min() stops
                // a full span from going past the maximum.
                val ret = getViewWidth() - 3 * startPoint
                min(
                    floor((mMoveProgress - 2 * startPoint) / ret * (mMaxProgress - mMinProgress + 1)) + mMinProgress,
                    mMaxProgress.toFloat()
                ).toInt()
            }
        }
        mGraduationResult = result
        convertResultStr(result)
    }

    /**
     * 转化结果文案并回调
     */
    private fun convertResultStr(result: Int) {
        // A numeric result gets the unit appended directly; anything below the minimum uses the
        // formatted below-minimum string with the minimum and the unit.
        val weight = ApplicationMemory.getInstance().getWeight()
        val showResult = "${result}${weight}".takeIf {
            result >= mMinProgress
        } ?: let {
            context.getString(R.string.errand_order_goods_weight_less_than, mMinProgress, weight)
        }
        (mMoveProgressCallback)?.let {
            it(showResult)
        }
    }

    /**
     * 设置进度条结果返回值
     */
    fun setMoveProgressChangedBlock(block: ((result: String) -> Unit)) {
        mMoveProgressCallback = block
    }

    /**
     * 更新当前进度条
     */
    fun updateProgress(minRange: Int, maxRange: Int, current: Int) {
        // An inverted range is ignored, as is a current value outside min − 1 .. max, and the
        // previous state is left as it was.
        if (maxRange < minRange) {
            return
        }
        if ((minRange - 1) <= current && current <= maxRange) {
            // Posted so that the mapping runs after layout, when width gives the real track length
            // rather than the display width.
            post {
                mMaxProgress = maxRange
                mMinProgress = minRange
                // The inverse of calculateResult: min − 1 → s, min → 2s, max → W − s, otherwise 2s
                // + (W − 3s) × (current − min) / (max − min + 1). For example, 3 in the range 2..5
                // with W = 1300 gives 200 + 1000 × 1 / 4 = 450, which calculateResult reads back
                // as 3.
                val singleProgressWidth =
                    current.takeIf { it >= minRange }?.let {
                        if (current == minRange) {
                            getSingleProgressWidth() * 2
                        } else if (current >= maxRange) {
                            getMaxProgressWidth()
                        } else {
                            (2 * getSingleProgressWidth() + (getViewWidth() - 3 * getSingleProgressWidth()) * (current - minRange)
                                .toFloat() / (maxRange - minRange + 1))
                        }
                    } ?: let {
                        getSingleProgressWidth()
                    }
                mMoveProgress = singleProgressWidth
                mMoveOldX = mMoveProgress
                postInvalidate()
            }
        }
    }

    /* 获取单个 选择项每一个之间的距离 */
    private fun getSingleProgressWidth(): Float {
        // One of thirteen equal units across the track; the marks and the drag limits are
        // multiples of it.
        return getViewWidth() / (mIntervalSize + 1)
    }

    /* 拿到当前选中的值 */
    val progress: Int
        get() = mGraduationResult

    /*----------------------------------- 绘制移动图标 -----------------------------------*/

    /**
     * 绘制移动图标
     */
    private fun canvasMoveIcon(canvas: Canvas) {
        // The icon is decoded and scaled to 42 dp by 42 dp on every draw.
        var bitmap = BitmapFactory.decodeResource(resources, mProgressThumb)
        val bitmapHeight = bitmap.height.toFloat()
        val bitmapWidth = bitmap.width.toFloat()
        val scaleWidth = mThumbWidth / bitmapWidth
        val scaleHeight = mThumbHeight / bitmapHeight
        // 创建操作图片用的 Matrix 对象
        val matrix = Matrix()
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight)
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth.toInt(), bitmapHeight.toInt(), matrix, true)
        // Centered on the fill end, then clamped to no less than half the icon width minus s and
        // no more than W − s.
        var bitmapLeft = mMoveProgress - bitmap.width / 2
        var leftValue: Float? = (bitmap.width / 2 - getSingleProgressWidth())
            .takeIf {
                bitmapLeft < it
            }
        leftValue?.let {
            bitmapLeft = it
        }
        var rightValue: Float? = (getViewWidth() - getSingleProgressWidth())
            .takeIf {
                bitmapLeft > it
            }
        rightValue?.let {
            bitmapLeft = it
        }
        canvas.drawBitmap(bitmap, bitmapLeft, mThumbMarginTop, mIconPaint)
    }
    /*----------------------------------- 绘制间隔数 -----------------------------------*/

    /**
     * 绘制间隔数
     */
    private fun canvasIntervalLine(canvas: Canvas, isCanvas: Boolean) {
        // This spacing places index 1 at 2s and index 11 at 12s; with W = 1300 the drawn marks
        // land at 100, 200 and 1200.
        val margin =
            (width - 2 * mProgressMarginLeftRight - 2 * getSingleProgressWidth()) / (mIntervalSize - 1)
        mPaint.color = if (isCanvas) mIntervalSelectColor else mIntervalColor
        mPaint.strokeWidth = mIntervalWidth
        for (index in 0 until mIntervalSize) {
            // Out of the twelve slots, only the below-minimum, minimum and maximum positions are
            // drawn.
            if (index == 0 || index == 1 || index == mIntervalSize - 1) {
                val startX = index * margin + mProgressMarginLeftRight + getSingleProgressWidth()
                canvas.drawLine(
                    startX,
                    mProgressMarginTopBottom + getIntervalMarginTop(index),
                    startX,
                    mProgressMarginTopBottom + mProgressHeight,
                    mPaint
                )
                // Labels are drawn only in the pass over the fill, so each appears once.
                if (isCanvas) {
                    getScaleValue(index)?.let {
                        val rect = Rect()
                        mGraduationPaint.getTextBounds(
                            it,
                            0,
                            it.length,
                            rect
                        )
                        val textWidth = rect.width()
                        val textHeight = rect.height()
                        val textLeft: Float = startX - textWidth / 2
                        // The baseline sits below the track: twice the top margin plus the track
                        // height and the text height, so the text clears the bar.
                        val textBottom = (mProgressMarginTopBottom * 2 + textHeight + mProgressHeight
                                + mGraduationMarginTop)
                        mGraduationPaint.color = mGraduationTextColor
                        canvas.drawText(it, textLeft, textBottom, mGraduationPaint)
                    }
                }
            }
        }
    }

    /**
     * Index 0 starts lower, which gives it a shorter line than the minimum and maximum marks;
     * every line ends at the bottom of the track.
     */
    private fun getIntervalMarginTop(index: Int): Float {
        return if (index == 0) {
            mIntervalMarginTopNormal
        } else if (index == 1 || index == mIntervalSize - 1) {
            mIntervalMarginTopImportant
        } else {
            0f
        }
    }

    /**
     * Only the minimum and maximum marks carry numbers; other indices give null and draw no text.
     */
    private fun getScaleValue(index: Int): String? {
        return if (index == 1) {
            "$mMinProgress"
        } else if (index == mIntervalSize - 1) {
            "$mMaxProgress"
        } else {
            null
        }
    }

    /*----------------------------------- 绘制背景 -----------------------------------*/

    /**
     * 绘制背景
     */
    private fun canvasBackground(canvas: Canvas) {
        // The full-width grey track drawn under the fill, with the same top, height and corner
        // radius as the fill.
        val rectF = RectF().apply {
            left = mProgressMarginLeftRight
            top = mProgressMarginTopBottom
            right = width - mProgressMarginLeftRight
            bottom = mProgressHeight + mProgressMarginTopBottom
        }
        canvas.drawRoundRect(rectF, mProgressRadius, mProgressRadius, mPaint
            .apply {
                color = mProgressBackground
            })
    }

    /*----------------------------------- 处理滑动事件 -----------------------------------*/

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking the gesture once a drag starts on the
                // track.
                parent.requestDisallowInterceptTouchEvent(true)
                event.x.also {
                    doMoveProgress(it)
                    doActionUp(it)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                event.x.also {
                    doMoveProgress(it)
                }
            }
            MotionEvent.ACTION_UP -> {
                event.x.also {
                    doActionUp(it)
                }
            }
        }

        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true
    }

    /**
     * 处理 滑动结束之后 X 轴
     */
    private fun doActionUp(x: Float) {
        // Records the end position with the same mapping and upper clamp as a drag.
        mMoveOldX = getChangeX(x)
        if (mMoveOldX >= getMaxProgressWidth()) {
            mMoveOldX = getMaxProgressWidth()
        }
    }

    /**
     * 处理移动时候绘制
     */
    private fun doMoveProgress(x: Float) {
        val changeX: Float = getChangeX(x)
        var moveProgress = changeX
        // Only the upper bound needs clamping here, since getChangeX already keeps the value at or
        // above s.
        if (moveProgress >= getMaxProgressWidth()) {
            moveProgress = getMaxProgressWidth()
        }
        mMoveProgress = moveProgress
        invalidate()
    }

    /**
     * 获取当前 X 轴
     */
    private fun getChangeX(x: Float): Float {
        var currentX = x
        if (currentX <= mProgressMarginLeftRight) {
            currentX = mProgressMarginLeftRight
        }
        // Shifts the touch by one unit, so a touch at the left edge gives a fill of s, the
        // below-minimum step.
        return (currentX - mProgressMarginLeftRight + getSingleProgressWidth())
    }

    /**
     * 最远可以移动多少距离
     */
    private fun getMaxProgressWidth(): Float {
        return getViewWidth() - getSingleProgressWidth()
    }

    /**
     * 拿到现在绘制布局最大宽度
     */
    private fun getViewWidth(): Float {
        var width = width
        if (width == 0) {
            // Before layout the width is 0, so the display width is used for the geometry.
            width = resources.displayMetrics.widthPixels
        }
        // Subtracts the track's left and right margins from the view width.
        return width - mProgressMarginLeftRight * 2
    }

    /*----------------------------------- 处理模式 -----------------------------------*/

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        // With no height limit the default height is used; otherwise the default height is
        // resolved against the spec's mode and size.
        val h = if (mode == MeasureSpec.UNSPECIFIED) {
            mDefaultHeight.toInt()
        } else {
            // EXACTLY yields the spec size, and AT_MOST the smaller of 54 dp and the limit.
            View.resolveSize(mDefaultHeight.toInt(), heightMeasureSpec)
        }
        setMeasuredDimension(measuredWidth, h)
    }
}
