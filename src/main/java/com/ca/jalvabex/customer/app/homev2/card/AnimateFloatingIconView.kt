/*
 * An abstract FrameLayout for floating icons. Its subclass names a layout in bindLayoutId, which
 * is inflated into this view during construction. startHideAnimation is called on each scroll
 * step: it cancels any pending show, hides the icons if they are shown, and posts the show again
 * SHOW_DELAY later. The icons therefore return 1000 ms after the last call.
 */
package com.ca.jalvabex.customer.app.homev2.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * 悬浮图标容器：滚动时半隐藏到屏幕边缘，停止滚动片刻后恢复
 */
abstract class AnimateFloatingIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var isHidden = false

    /**
     * This is posted on this view's queue. It clears the flag before animating back, so the next
     * scroll can hide the icons again.
     */
    private val showRunnable = Runnable {
        isHidden = false
        animate().translationX(0f).alpha(1f).setDuration(ANIM_DURATION).start()
    }

    init {
        // This runs in the base class's init, before a subclass's own property initializers, so
        // subclass overrides of initView or bindLayoutId cannot rely on their fields yet.
        initView()
    }

    @LayoutRes
    abstract fun bindLayoutId(): Int

    open fun initView() {
        LayoutInflater.from(context).inflate(bindLayoutId(), this, true)
    }

    /**
     * Called on every scroll step; the icons come back once no call arrived for SHOW_DELAY ms.
     */
    fun startHideAnimation() {
        // Cancelling first makes every call restart the delay.
        removeCallbacks(showRunnable)
        if (!isHidden) {
            isHidden = true
            animate().translationX(width / 2f).alpha(HIDE_ALPHA).setDuration(ANIM_DURATION).start()
        }
        // For example, calls at 0 ms and 400 ms leave a single show at 1400 ms.
        postDelayed(showRunnable, SHOW_DELAY)
    }

    override fun onDetachedFromWindow() {
        // This drops the pending show so it does not run after the view leaves its window.
        removeCallbacks(showRunnable)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val ANIM_DURATION = 300L
        private const val SHOW_DELAY = 1000L
        private const val HIDE_ALPHA = 0.5f
    }
}
