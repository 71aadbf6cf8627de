/*
 * Forwards touches that land in an enlarged area around registered views to those views. Each view
 * is held weakly, together with a Rect of extra margin per side. On ACTION_DOWN the helper finds
 * the first view whose enlarged screen rect holds the raw point and remembers it as currentTarget.
 * Every later event of that gesture is re-sent to it in view-local coordinates until ACTION_UP.
 * handlePerformClickDispatch is a simpler path that calls performClick on the hit view at
 * ACTION_DOWN.
 */
package com.jalvabex.ca.common.widgets

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import java.lang.ref.WeakReference

class ViewThroughHelper {

    // 存储需要穿透的View及其扩展区域
    private val delegateMap = mutableMapOf<WeakReference<View>, Rect>()

    // 当前正在处理的目标View
    private var currentTarget: WeakReference<View>? = null

    /**
     * 注册需要穿透的View
     * @param targetView 目标View
     * @param extraArea 扩展点击区域（四边）
     */
    fun registerView(
        rootView: ViewGroup,
        targetView: View,
        extraArea: Rect
    ) {
        // WeakReference keys compare by identity, so each call adds a new entry, even for a view
        // that is already registered.
        delegateMap[WeakReference(targetView)] = extraArea
    }

    /**
     * 取消注册View
     */
    fun unregisterView(targetView: View) {
        // This matches by referent, so every entry for the view is removed. currentTarget is
        // cleared even if it pointed at another view.
        delegateMap.keys.removeAll { it.get() == targetView }
        currentTarget = null
    }

    /**
     * 处理事件分发
     * 返回true表示已处理事件，false表示继续正常分发
     */
    fun handlePenetrateClickDispatch(rootView: ViewGroup, event: MotionEvent): Boolean {
        // 按下时重新查找命中的目标View
        if (event.action == MotionEvent.ACTION_DOWN) {
            currentTarget = null
            // mutableMapOf keeps insertion order, so when enlarged areas overlap, the earliest
            // registered view wins.
            for ((weakRef, extraArea) in delegateMap) {
                val view = weakRef.get() ?: continue

                // 计算扩展后的点击区域
                val loc = IntArray(2).apply { view.getLocationOnScreen(this) }
                // For example, a view at screen (100,200) sized 40x40 with 10 extra on each side
                // gives Rect(90,190,150,250).
                val delegateArea = Rect(
                    loc[0] - extraArea.left,
                    loc[1] - extraArea.top,
                    loc[0] + view.width + extraArea.right,
                    loc[1] + view.height + extraArea.bottom
                )

                // Rect.contains includes the left and top edges but excludes the right and bottom
                // ones.
                if (delegateArea.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    currentTarget = weakRef
                    // 创建相对坐标事件
                    val delegateEvent = createRelativeEvent(view, event, MotionEvent.ACTION_DOWN)
                    view.dispatchTouchEvent(delegateEvent)
                    delegateEvent.recycle()
                    return true
                }
            }
        }

        // 分发到当前目标View
        currentTarget?.get()?.let { view ->
            val delegateEvent = createRelativeEvent(view, event, event.action)
            view.dispatchTouchEvent(delegateEvent)
            delegateEvent.recycle()

            // 触摸结束时清除目标
            if (event.action == MotionEvent.ACTION_UP) {
                currentTarget = null
            }
            return true
        }

        return false
    }

    /**
     * 当发生performClick时候处理
     */
    fun handlePerformClickDispatch(rootView: ViewGroup, event: MotionEvent): Boolean {
        // Only ACTION_DOWN is tested, so the click fires on press, and the later events of the
        // gesture are not consumed.
        if (event.action != MotionEvent.ACTION_DOWN) {
            return false
        }
        for ((weakRef, extraArea) in delegateMap) {
            val view = weakRef.get() ?: continue

            // 计算扩展后的点击区域
            val loc = IntArray(2).apply { view.getLocationOnScreen(this) }
            val delegateArea = Rect(
                loc[0] - extraArea.left,
                loc[1] - extraArea.top,
                loc[0] + view.width + extraArea.right,
                loc[1] + view.height + extraArea.bottom
            )

            if (delegateArea.contains(event.rawX.toInt(), event.rawY.toInt())) {
                view.performClick()
                return true
            }
        }

        return false
    }

    /**
     * 创建相对于View的触摸事件
     */
    private fun createRelativeEvent(
        target: View,
        original: MotionEvent,
        action: Int
    ): MotionEvent {
        val loc = IntArray(2).apply { target.getLocationOnScreen(this) }
        // Points in the enlarged margin map outside the view: raw (95,195) against a view at
        // (100,200) gives (-5,-5).
        val relativeX = original.rawX - loc[0]
        val relativeY = original.rawY - loc[1]

        // This overload makes a single-pointer event, so only the first pointer's raw position is
        // carried. The caller must recycle it.
        return MotionEvent.obtain(
            original.downTime,
            original.eventTime,
            action,
            relativeX,
            relativeY,
            original.metaState
        )
    }

    /**
     * 清理所有已被回收的View
     */
    fun clearAllViews() {
        // Only entries whose view has been garbage-collected are dropped; live registrations stay.
        delegateMap.keys.removeAll { it.get() == null }
        currentTarget = null
    }
}
