/*
 * A ViewPager that can refuse swipe gestures while still receiving the other touch events, and can
 * let one gesture through on demand. onInterceptTouchEvent and onTouchEvent share one gate that
 * blocks only ACTION_MOVE. It does so only when isUserInputEnabled is false and no driven drag is
 * active. startDrivenDrag opens the gate until the gesture ends. dispatchTouchEvent, onTouchEvent
 * and detachment each close it by clearing the flag.
 */
package ca.jalvabex.common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import ca.jalvabex.android.logger.FtLogger

/**
 * 禁用滑动切换页面的ViewPager
 * 1、禁用手势切换，但保留Tab点击切换
 * 调用setUserInputEnabled(false)方法
 * 2、禁用手势切换，但在startDrivenDrag()之后暂时允许手势滑动，直到手势抬起或取消
 * 调用setUserInputEnabled(false)方法 + 调用startDrivenDrag()方法
 */
class NonSwipeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewPager(context, attrs) {

    /**
     * 是否允许手势滑动
     */
    var isUserInputEnabled = true

    /**
     * 调用[startDrivenDrag]将被设置为true
     */
    private var isDrivenDragging: Boolean = false

    /**
     * 1、方式一：直接禁用手势，不做任何处理
     * 2、方式二：禁用手势 + startDrivenDrag()，在startDrivenDrag()到手势抬起/取消期间可以保留允许手势滑动的能力
     * 可用于做中间态的处理
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Down, up and cancel still reach super, so the pager keeps its gesture state. A blocked
        // move returns false, which leaves the move to children without the pager taking it over.
        return if (isUserInputEnabled || isDrivenDragging || event.actionMasked != MotionEvent.ACTION_MOVE) {
            printLog("onInterceptTouchEvent:" + MotionEvent.actionToString(event.actionMasked))
            super.onInterceptTouchEvent(event)
        } else {
            printLog("onInterceptTouchEvent:" + MotionEvent.actionToString(event.actionMasked) + " false")
            false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // super runs first, so the ending event is still handled with the drag open before the
        // flag is cleared.
        val handled = super.dispatchTouchEvent(ev)
        // The driven drag also ends when a child consumed the gesture and onTouchEvent never saw it end.
        if (isDrivenDragging && (ev.actionMasked == MotionEvent.ACTION_UP ||
                ev.actionMasked == MotionEvent.ACTION_CANCEL)
        ) {
            cancelDrivenDrag()
        }
        return handled
    }

    /**
     * 1、方式一：直接禁用手势，不做任何处理
     * 2、方式二：禁用手势 + startDrivenDrag()，在startDrivenDrag()到手势抬起/取消期间可以保留允许手势滑动的能力
     * 可用于做中间态的处理
     *
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isUserInputEnabled || isDrivenDragging || event.actionMasked != MotionEvent.ACTION_MOVE) {
            printLog("onTouchEvent:" + MotionEvent.actionToString(event.actionMasked))
            val touchEvent = super.onTouchEvent(event)
            if (event.actionMasked == MotionEvent.ACTION_UP ||
                event.actionMasked == MotionEvent.ACTION_CANCEL
            ) {
                cancelDrivenDrag()
            }
            touchEvent
        } else {
            printLog("onTouchEvent:" + MotionEvent.actionToString(event.actionMasked) + " false")
            false
        }
    }

    /**
     * 开始驱动
     *
     * [isUserInputEnabled]为false且处于开始-结束未响应手势期间
     */
    fun startDrivenDrag() {
        // Calling again during a driven drag does nothing. The flag lasts until the next up or
        // cancel, even if no gesture is in progress when it is set.
        if (isDrivenDragging) {
            return
        }
        printLog("startDrivenDrag")
        isDrivenDragging = true
    }

    /**
     * 结束驱动
     *
     * [isUserInputEnabled]为false且处于开始-结束未响应手势期间
     */
    private fun cancelDrivenDrag() {
        printLog("cancelDrivenDrag")
        isDrivenDragging = false
    }

    override fun onDetachedFromWindow() {
        // Clearing the flag here keeps an open driven drag from carrying over to a later
        // attachment.
        cancelDrivenDrag()
        super.onDetachedFromWindow()
    }

    private fun printLog(msg: String) {
        FtLogger.d("NonSwipeViewPager", msg)
    }
}
