package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * AppBarLayout behavior that ends flings cleanly: a touch stops the bar's own fling, and a child's
 * fling that the bar can no longer follow is stopped instead of shaking the bar at its edge.
 */
open class FixAppBarLayoutBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : AppBarLayout.Behavior(context, attrs) {

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            scroller?.takeIf { !it.isFinished }?.abortAnimation()
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        if (type == ViewCompat.TYPE_NON_TOUCH && dyUnconsumed != 0 && consumed[1] == 0) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
        }
    }
}
