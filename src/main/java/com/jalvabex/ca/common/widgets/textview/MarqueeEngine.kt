/*
 * Drives a horizontal scroll offset for a MarqueeTextView from Choreographer frame callbacks,
 * advancing it by elapsed time and wrapping it after one text width plus gap. updateMeasure
 * decides whether scrolling is needed at all, and start, pause, resume and stop switch the running
 * flag that keeps the frame loop alive. attach must run before start, stop or updateMeasure, since
 * those reach the view for posting, removing callbacks and invalidating.
 */
package com.jalvabex.ca.common.widgets.textview

import android.view.Choreographer

class MarqueeEngine(
    private val speedPxPerSec: Float = 100f,
    private val speedMultiplier: Float = 3.0F,
    private val gapRatio: Float = 0.2f,
) {

    private val choreographer = Choreographer.getInstance()
    private var running = false
    /**
     * Keeps postFrame from queueing the same callback twice before it fires, so resume and the
     * callback's own repost never cause two ticks per frame.
     */
    private var framePosted = false

    private var scroll = 0f
    /**
     * Zero means no previous frame, so the next tick uses its own time as the base and moves by
     * zero instead of jumping over a pause.
     */
    private var lastFrameTimeMs = 0L

    private var textWidth = 0f
    private var viewWidth = 0f
    private var needScroll = false
    private lateinit var view: MarqueeTextView

    fun attach(view: MarqueeTextView) {
        this.view = view
    }

    fun updateMeasure(textWidth: Float, viewWidth: Float) {
        this.textWidth = textWidth
        this.viewWidth = viewWidth
        // Equal widths count as fitting, so the text stays still and any running scroll is stopped
        // and reset.
        this.needScroll = textWidth > viewWidth
        if (!needScroll) stop()
    }

    fun needScroll(): Boolean = needScroll

    fun getScroll(): Float = scroll

    /**
     * 启动跑马灯动画
     * @param delay：单位为毫秒，0 表示立即开始
     */
    fun start(delay: Long = 0L) {
        if (running) return
        if (!needScroll) return
        // A delayed start goes through the view's message queue, and stop removes it from there.
        if (delay <= 0L) startInternal() else view.postDelayed(delayStartRunnable, delay)
    }

    private val delayStartRunnable = Runnable { startInternal() }

    private fun startInternal() {
        if (running) return
        if (!needScroll) return
        running = true
        lastFrameTimeMs = 0L
        postFrame()
    }

    fun stop() {
        running = false
        framePosted = false
        view.removeCallbacks(delayStartRunnable)
        choreographer.removeFrameCallback(frameCallback)
        scroll = 0f
        lastFrameTimeMs = 0L
        view.invalidate()
    }

    fun pause() {
        if (!running) return
        running = false
        // 撤销已经挂起的回调，防止无谓的 invalidate
        framePosted = false
        choreographer.removeFrameCallback(frameCallback)
    }

    fun resume() {
        if (running) return
        if (!needScroll) return
        running = true
        lastFrameTimeMs = 0L
        postFrame()
    }

    private fun postFrame() {
        if (framePosted) return
        framePosted = true
        choreographer.postFrameCallback(frameCallback)
    }

    private val frameCallback = Choreographer.FrameCallback { frameTimeNanos ->
        framePosted = false
        // 将纳秒转换为毫秒
        val frameTime = frameTimeNanos / 1_000_000L
        tick(frameTime)
        // The callback reposts itself only while running, so pause and stop end the loop after the
        // current frame.
        if (running) postFrame()
    }

    private fun tick(frameTimeMs: Long) {
        if (!running || !needScroll) return
        if (lastFrameTimeMs == 0L) lastFrameTimeMs = frameTimeMs
        val dtMs = frameTimeMs - lastFrameTimeMs
        lastFrameTimeMs = frameTimeMs
        // For example, 16 ms at 100 px/s times 3 gives 16 * 300 / 1000 = 4.8 px.
        val delta = dtMs * speedPxPerSec * speedMultiplier / 1000f
        scroll += delta
        val loop = textWidth + viewWidth * gapRatio
        // With textWidth 500, viewWidth 300 and gapRatio 0.2, loop is 560, so a scroll of 562
        // becomes 2; this is the offset of the view's second copy, which makes the wrap seamless.
        if (scroll > loop) scroll -= loop
        view.invalidate()
    }

}
