/*
 * A two-column vertical staggered grid for the market home list. Its smooth scroll brings the
 * target item's top edge to the list's top at a tunable speed. The speed sits in a companion field
 * that every instance shares. The init block and both setters write it, and the scroller reads it.
 */
package com.ca.jalvabex.customer.app.market.home.manager

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class MarketHomeStaggeredLayoutManager(private val context: Context) :
    StaggeredGridLayoutManager(2, VERTICAL) {

    /**
     * MILLISECONDS_PER_INCH is stored multiplied by density, and calculateSpeedPerPixel divides by
     * density again. The value passed to a setter therefore ends up as milliseconds per pixel.
     */
    companion object {
        //控制滚动的速度
        private var MILLISECONDS_PER_INCH = 0.03f
        private val diffScroll = 0            //滚动到目标位置时额外的偏移量
    }

    init {
        gapStrategy = GAP_HANDLING_NONE
        // This replaces the 0.03 default. On a density 3 screen the field becomes 0.03, and 0.03 /
        // 3 gives 0.01 ms per pixel.
        setSpeedFast(0.01f)
    }

    /**
     * 取最小结果的item位置
     */
    fun findFirstVisibleItemPosition(): Int {
        val results = IntArray(spanCount)
        findFirstVisibleItemPositions(results)
        // Each span reports its own first position, and sorting puts the smallest first, so [7, 4]
        // gives 4. A span with no visible child reports -1, which would sort first.
        results.sort()
        return results[0]
    }

    /**
     * 平滑滚动到指定位置，目标item与列表顶部对齐
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller =
            object : LinearSmoothScroller(recyclerView!!.context) {
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    return this@MarketHomeStaggeredLayoutManager.computeScrollVectorForPosition(
                        targetPosition
                    )
                }

                override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                    return super.calculateDyToMakeVisible(view, snapPreference) + diffScroll
                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return MILLISECONDS_PER_INCH / displayMetrics.density
                }

                override fun calculateDtToFit(
                    viewStart: Int,
                    viewEnd: Int,
                    boxStart: Int,
                    boxEnd: Int,
                    snapPreference: Int
                ): Int {
                    // snapPreference and boxEnd are ignored, so the target's top is always aligned
                    // with the list's top, even when the item already fits lower down.
                    return boxStart - viewStart
                }
            }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    /**
     * This gives 0.3 ms per pixel, thirty times slower than the speed set in init.
     */
    fun setSpeedSlow() {
        //按屏幕密度换算滚动速度
        MILLISECONDS_PER_INCH = context.resources?.displayMetrics?.run { 0.3f * density } ?: MILLISECONDS_PER_INCH
    }

    fun setSpeedFast(speed: Float) {
        //按屏幕密度换算滚动速度
        MILLISECONDS_PER_INCH = context.resources.displayMetrics?.run { speed * density } ?: MILLISECONDS_PER_INCH
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
    }
}
