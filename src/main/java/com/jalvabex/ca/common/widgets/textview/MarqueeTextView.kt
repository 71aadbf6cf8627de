/*
 * Draws a single line of text with its own TextPaint and scrolls it horizontally using a
 * MarqueeEngine. The constructor configures a detached AppCompatTextView from the XML attributes,
 * copies its paint, and builds the engine from the speed and gap attributes. onMeasure hands the
 * text and view widths to the engine, which decides whether to scroll. onDraw shifts the canvas by
 * the engine's offset and draws a trailing copy. Attaching to a window resumes the engine, and
 * detaching stops and resets it.
 */
package com.jalvabex.ca.common.widgets.textview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.FontStyleCompatEnum
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper

import jalvabex.common.android.widgets.R

/**
 * 跑马灯文本控件，使用 [setText] 和 [setTextSizeSp] 来设置文本并修改其大小。
 */
class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    // <editor-fold defaultstate="collapsed" desc="Fields">

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
        isDither = true
        color = Color.BLACK
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14F, resources.displayMetrics)
    }

    private var text: String = ""

    /**
     * 滚动速度(像素/秒)，默认 100px/s，值越大越快
     */
    private var speedPxPerSec = 100F

    /**
     * 滚动速度的倍数, 值越大越快(这里设置为三倍)
     */
    private var speedMultiplier = 3F

    /**
     * textView 宽度比例，默认 20%，范围 0-1，例如 0 表示无间距, 0.5 表示半屏间距。
     */
    private var gapRatio = 0.2F

    /**
     * Cached result of paint.measureText for the current text; it must be recomputed whenever the
     * text or paint size changes, because onMeasure and onDraw both rely on it.
     */
    private var textWidth: Float = 0F

    /**
     * Kept so colors can be looked up for the current drawable state; it is null when the
     * attribute is absent.
     */
    private var textColorStateList: ColorStateList? = null

    private val engine: MarqueeEngine

    // </editor-fold>

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView, 0, 0)
        // This view is never added to a layout; it only serves to produce a paint with the
        // configured size, color, font and style.
        val appCompatTextView = AppCompatTextView(context)
        val fontFamilyCompat = typedArray.getInt(R.styleable.MarqueeTextView_fontFamilyCompat, FontStyleCompatEnum.CH_FONT.value)
        val textStyleCompat = typedArray.getInt(R.styleable.MarqueeTextView_textStyleCompat, TextStyleCompatEnum.NORMAL.value)
        appCompatTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            typedArray.getDimension(
                R.styleable.MarqueeTextView_android_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14F, typedArray.resources.displayMetrics)
            )
        )
        val color = typedArray.getColorStateList(R.styleable.MarqueeTextView_android_textColor).also {
            textColorStateList = it
        }?.getColorForState(appCompatTextView.drawableState, Color.BLACK) ?: Color.BLACK
        appCompatTextView.setTextColor(color)
        TextStyleCompatHelper.setStyleCompat(appCompatTextView, textStyleCompat, fontFamilyCompat)
        // This copies every paint attribute, replacing the defaults set on the field above.
        paint.set(appCompatTextView.paint)
        speedPxPerSec = typedArray.getFloat(R.styleable.MarqueeTextView_speedPxPer, speedPxPerSec)
        speedMultiplier = typedArray.getFloat(R.styleable.MarqueeTextView_speedMultiplier, speedMultiplier)
        gapRatio = typedArray.getFloat(R.styleable.MarqueeTextView_gapRatio, gapRatio)
        typedArray.recycle()
        // The engine receives these values once, so it and onDraw share the same gapRatio.
        engine = MarqueeEngine(speedPxPerSec, speedMultiplier, gapRatio).apply {
            attach(this@MarqueeTextView)
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    /**
     * 当状态改变时，更新textColor
     */
    private fun updateTextColor() {
        val colorForState = textColorStateList?.getColorForState(drawableState, Color.BLACK) ?: Color.BLACK
        paint.color = colorForState
    }

    /**
     * 设置文本
     */
    fun setText(value: String) {
        if (text == value) return
        this.text = value
        this.textWidth = paint.measureText(text)
        // The layout request makes onMeasure run again, so the engine learns the new width and
        // re-decides whether to scroll.
        requestLayout()
        invalidate()
    }

    /**
     * 设置文本大小,单位sp
     */
    fun setTextSizeSp(value: Float) {
        // The height depends on the font metrics, so a size change needs a new layout as well as a
        // new width.
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
        this.textWidth = paint.measureText(text)
        requestLayout()
        invalidate()
    }

    /**
     * 设置文本颜色
     */
    fun setTextColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * 开始Marquee,delay单位为毫秒,0表示立即开始
     */
    fun startMarquee(delay: Long = 0L) {
        // Deferred to the view's message queue; by the time it runs the view may have been
        // detached, so the start is skipped then.
        post {
            if (!isAttachedToWindow) return@post
            engine.start(delay)
        }
    }

    /**
     * 停止Marquee
     */
    fun stopMarquee() {
        engine.stop()
    }

    /**
     * 暂停Marquee
     */
    fun pauseMarquee() {
        engine.pause()
    }

    /**
     * 内部使用
     */
    fun resumeMarquee() {
        engine.resume()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // The height spans the font's top to bottom metrics, and resolveSize clamps it to the
        // parent's exact or at-most limit.
        val contentHeight = paint.fontMetrics.run { bottom - top }.toInt()
        val height = resolveSize(contentHeight, heightMeasureSpec)
        // The width is always the spec size regardless of mode, so the view takes all the width it
        // is offered.
        val width = widthSize
        setMeasuredDimension(width, height)
        // This may stop the engine and reset the scroll when the text now fits.
        engine.updateMeasure(textWidth, width.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The top metric is negative, so negating it puts the top of the glyph box at y = 0.
        val baseline = -paint.fontMetrics.top
        val drawDistance = -engine.getScroll()
        val save = canvas.save()
        canvas.translate(drawDistance, 0F)
        try {
            // 绘制当前文本
            canvas.drawText(text, 0F, baseline, paint)
            // 当需要滚动时才绘制下一段文本,以形成水平滚动效果
            if (engine.needScroll()) {
                // With textWidth 500, a 300 px canvas and gapRatio 0.2, the second copy starts at
                // 560, matching the engine's wrap distance.
                val translateX = textWidth + canvas.width * gapRatio
                canvas.drawText(text, translateX, baseline, paint)
            }
        } finally {
            // The canvas is restored even if drawing throws, so the translation never leaks into
            // later drawing.
            canvas.restoreToCount(save)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resume does nothing unless the last measure required scrolling; after a detach the
        // scroll restarts from offset zero.
        resumeMarquee()
    }

    override fun onDetachedFromWindow() {
        // Stopping before super removes pending frame and delayed-start callbacks while the view
        // is still attached.
        stopMarquee()
        super.onDetachedFromWindow()
    }
}
