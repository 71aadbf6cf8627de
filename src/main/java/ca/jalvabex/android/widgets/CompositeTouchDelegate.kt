/*
 * Lets one parent route touches to several children, since a view holds just one TouchDelegate;
 * each child gets its own TouchDelegate with its hit rectangle, and the overridden onTouchEvent
 * bypasses the empty base Rect.
 */
package ca.jalvabex.android.widgets

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * 自定义 CompositeTouchDelegate 类，用于管理多个 TouchDelegate
 */
class CompositeTouchDelegate(parentView: View) : TouchDelegate(Rect(), parentView) {
    private val delegates: MutableList<TouchDelegate> = ArrayList()

    /**
     * 添加一个新的 TouchDelegate
     *
     * @param hitArea 触摸区域
     * @param childView 子视图
     */
    fun addDelegate(hitArea: Rect, childView: View) {
        delegates.add(TouchDelegate(hitArea, childView))
    }

    /**
     * 处理触摸事件，遍历所有代理
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var result = false
        for (delegate in delegates) {
            // The non-short-circuit `or` ensures every delegate sees each event, including UP and
            // CANCEL.
            result = result or delegate.onTouchEvent(event)
        }
        return result
    }
}
