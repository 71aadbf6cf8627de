/*
 * A CoordinatorLayout behavior that reacts only to vertical nested scrolls. On the first
 * pre-scroll step with a nonzero dy, it shifts the child along x by half its width and fades it to
 * 50% alpha. When scrolling stops, it animates the child back. isHidden makes each animation start
 * once per scroll.
 */
package com.ca.jalvabex.customer.app.homev2.behavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Slides a floating icon at the screen's edge half out of sight while the page scrolls, and back
 * when scrolling stops.
 */
class HomeAnimateFloatingIconBehavior : CoordinatorLayout.Behavior<View>() {

    private var isHidden = false

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        // Either direction counts. consumed is left untouched, so the whole scroll still reaches
        // the scrolling view.
        if (dy != 0 && !isHidden) {
            isHidden = true
            // The width is read at this moment, so a child with zero width only fades.
            child.animate().translationX(child.width / 2f).alpha(0.5f).setDuration(ANIMATION_DURATION).start()
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        // Extra stop calls, for example one per nested scroll type, find the flag already cleared
        // and do nothing.
        if (isHidden) {
            isHidden = false
            child.animate().translationX(0f).alpha(1f).setDuration(ANIMATION_DURATION).start()
        }
    }

    private companion object {
        const val ANIMATION_DURATION = 300L
    }
}
