package com.ca.jalvabex.customer.app.p_order.create.view.widgets.wheel

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Snaps the vertical wheel to the child whose center is closest to the list's center.
 */
class CenterSnapHelper : LinearSnapHelper() {

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = OrientationHelper.createVerticalHelper(layoutManager)
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }
        val center = helper.startAfterPadding + helper.totalSpace / 2
        var closestChild: View? = null
        var absClosest = Int.MAX_VALUE
        // As in the old confirm page's wheel, the last attached child is not a candidate.
        for (i in 0 until childCount - 1) {
            val child = layoutManager.getChildAt(i) ?: continue
            val absDistance = abs(helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2 - center)
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }
}
