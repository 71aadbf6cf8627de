/*
 * Extends FixAppBarLayoutBehavior so that a nested scroll or fling stopping with the app bar
 * partly collapsed animates it to fully expanded or collapsed by 78dp, instead of leaving it in
 * between. setHeaderTopBottomOffset records the scroll direction and onNestedPreScroll estimates
 * the fling velocity from offset changes. onStopNestedScroll and onFlingFinished then use both to
 * decide whether to snap. Snapping happens only when the content's DailySpecialDealsShrinkView
 * reports isShowFourGoods and the offset sits strictly between 0 and 78dp; otherwise the parent
 * behavior runs. A single ValueAnimator is reused for every snap.
 */
package com.google.android.material.appbar

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.ViewCompat
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.android.restaurant.dailyspecialdeals.views.DailySpecialDealsShrinkView
import com.ca.jalvabex.customer.R
import kotlin.math.abs
import kotlin.math.min

/**
 * 自定义Behavior，处理平时滚动和fling的场景
 */
class HomeAppBarLayoutBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FixAppBarLayoutBehavior(context, attrs) {
    
    /**
     * True when the last significant offset change moved toward 0 (expanding); getScrollViewOffset
     * uses it to pick the snap target.
     */
    private var isScrollUp = true
    /**
     * Offset seen on the previous setHeaderTopBottomOffset call, used to get the direction delta.
     */
    private var previousOffset = 0
    private val DECELERATE_INTERPOLATOR: TimeInterpolator = DecelerateInterpolator()
    private var offsetAnimator: ValueAnimator? = null
    
    // Fling状态监听（使用onNestedPreScroll时继续计算速度）
    private var isFlingInProgress = false
    /**
     * Written only during non-touch pre-scrolls and kept afterwards, so the stop handlers read the
     * last sample taken.
     */
    private var lastVelocity = 0f // 上次记录的速度值（px/s）
    // 触发弹回的velocity的阈值
    private val FLING_STOP_THRESHOLD = 10.dp2px()
    // 用于计算fling速度的变量
    private var lastScrollPosition = 0
    private var lastScrollTime = 0L
    
    companion object {
        // 触发复位的滚动阻力值
        const val SCROLL_THRESHOLD = 2
        // 回弹动画的最长时长（毫秒）
        const val MAX_OFFSET_ANIMATION_DURATION = 600
    }
    
    override fun setHeaderTopBottomOffset(
        coordinatorLayout: CoordinatorLayout,
        appBarLayout: AppBarLayout,
        newOffset: Int,
        minOffset: Int,
        maxOffset: Int
    ): Int {
        // The offset is read before super applies newOffset, so the direction reflects the change
        // between earlier calls; e.g. previous -120 and current -100 give +20 px, marked as upward
        // once that exceeds 2dp.
        val currentOffset = topAndBottomOffset
        val scroll = currentOffset - previousOffset
        if (abs(scroll) > 2.dp2px()) { // 偏移变化大于2dp时更新滚动方向
            isScrollUp = scroll > 0
        }
        
        previousOffset = currentOffset
        return super.setHeaderTopBottomOffset(
            coordinatorLayout,
            appBarLayout,
            newOffset,
            minOffset,
            maxOffset
        )
    }
    
    override fun onFlingFinished(parent: CoordinatorLayout, layout: AppBarLayout) {
        // 如果此时的fling尚未停止，则不进行弹回
        // (fling进行中且速度未低于阈值，即认为未结束)
        val isFlingLowVelocity = abs(lastVelocity) < FLING_STOP_THRESHOLD
        if (isFlingInProgress && !isFlingLowVelocity) {
            super.onFlingFinished(parent, layout)
            return
        }
        // Snap only when the shrink view allows it and the bar rests between the two stops; the
        // lifted state is then recomputed from the first scrolling child.
        if (isTargetViewCanScroll(layout) && isArrivalTargetViewBorder()) {
            animateOffsetTo(parent, layout, getScrollViewOffset())
            if (layout.isLiftOnScroll) {
                layout.setLiftedState(layout.shouldLift(findFirstScrollingChild(parent)))
            }
        } else {
            super.onFlingFinished(parent, layout)
        }
    }
    
    /**
     * isFlingInProgress is set here only for non-touch stops whose last velocity exceeds
     * FLING_STOP_THRESHOLD; touch stops always clear it, so a finger released mid-range snaps at
     * once while a fast fling is left to the parent behavior.
     */
    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        abl: AppBarLayout,
        target: View,
        type: Int
    ) {
        // fling低速且fling结束的情况下，进行弹回回弹
        isFlingInProgress = (type == ViewCompat.TYPE_NON_TOUCH && abs(lastVelocity) > FLING_STOP_THRESHOLD)
        
        // 检查是否需要执行自定义弹回逻辑
        if (!isFlingInProgress
            && isTargetViewCanScroll(abl)
            && isArrivalTargetViewBorder()
            && (type == ViewCompat.TYPE_TOUCH || type == ViewCompat.TYPE_NON_TOUCH)) {
            
            // 执行自定义的弹回动画
            animateOffsetTo(coordinatorLayout, abl, getScrollViewOffset())
            if (abl.isLiftOnScroll) {
                abl.setLiftedState(abl.shouldLift(findFirstScrollingChild(coordinatorLayout)))
            }
        } else {
            super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        }
    }
    
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // 只在fling过程中计算速度
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            val currentTime = System.currentTimeMillis()
            val currentScrollPosition = getTopBottomOffsetForScrollingSibling() // 直接使用偏移量
            
            // Zero until the first non-touch pre-scroll, so the first sample only seeds the
            // position and time without producing a velocity.
            if (lastScrollTime > 0) {
                val timeDiff = (currentTime - lastScrollTime).coerceAtLeast(1L) // 避免除零
                // 计算速度值（像素/毫秒）
                val verticalSpeed = (currentScrollPosition - lastScrollPosition).toFloat() / timeDiff
                // Example: the offset moves from -100 to -120 in 16 ms, giving -1.25 px/ms, stored
                // as -1250 px/s.
                lastVelocity = verticalSpeed * 1000
                // 在这里已经计算获得了fling速度
            }
            
            lastScrollPosition = currentScrollPosition
            lastScrollTime = currentTime
        }
        
        // 调用父类方法继续处理滚动
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }
    
    /**
     * Returns the first direct child of parent that is a nested scrolling child, a list or a
     * ScrollView, or null if there is none; it is passed to shouldLift.
     */
    private fun findFirstScrollingChild(parent: CoordinatorLayout): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is NestedScrollingChild
                || child is AbsListView
                || child is ScrollView
            ) {
                return child
            }
        }
        return null
    }
    
    /**
     * Returns isShowFourGoods of the first child in app_bar_content_layout whose id is
     * v_daily_special_deals_shrink_view and whose type is DailySpecialDealsShrinkView; gives false
     * when the layout or that child is absent.
     */
    private fun isTargetViewCanScroll(abl: AppBarLayout): Boolean {
        (abl.findViewById<View>(R.id.app_bar_content_layout) as? LinearLayout)?.let {
            var it1 = it
            if (it1.childCount > 0) {
                it1 = it
            }
            it1?.let { fullGoodsViewGroup->
                for (i in 0..< fullGoodsViewGroup.childCount) {
                    if (fullGoodsViewGroup.getChildAt(i) != null
                        && fullGoodsViewGroup.getChildAt(i).id == R.id.v_daily_special_deals_shrink_view
                        && fullGoodsViewGroup.getChildAt(i) is DailySpecialDealsShrinkView) {
                        // 是否需要达标展开高度再进行滚动
                        return (fullGoodsViewGroup.getChildAt(i) as DailySpecialDealsShrinkView).isShowFourGoods()
                    }
                }
            }
        }
        return false
    }
    
    private fun isArrivalTargetViewBorder(): Boolean {
        // Both bounds are exclusive, so a fully expanded bar (0) or one collapsed by exactly 78dp
        // never snaps; e.g. -30dp qualifies.
        val currentOffset = abs(getTopBottomOffsetForScrollingSibling())
        return currentOffset > 0 && currentOffset < 78.dp2px() // 当前偏移值未穿越全局和灰条
    }
    
    private fun getScrollViewOffset(): Int {
        // 向上滑动则回到完全展开的位置
        if (isScrollUp) return 0
        // 否则收起78dp
        return -78.dp2px()
    }
    
    
    private fun animateOffsetTo(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, offset: Int) {
        val distance = abs(getTopBottomOffsetForScrollingSibling() - offset)
        // Duration grows with distance relative to bar height: 100 px on a 400 px bar gives
        // (0.25+1)*150 = 187 ms, which is later capped at 600.
        val duration = ((distance.toFloat() / child.height + 1) * 150).toInt()
        animateOffsetWithDuration(coordinatorLayout, child, offset, duration)
    }
    
    
    private fun animateOffsetWithDuration(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        offset: Int,
        d: Int
    ) {
        val currentOffset = getTopBottomOffsetForScrollingSibling()
        // Already at the target: stop any running snap and do nothing.
        if (currentOffset == offset) {
            if (offsetAnimator != null && offsetAnimator!!.isRunning) {
                offsetAnimator?.cancel()
            }
            return
        }
        if (offsetAnimator == null) {
            offsetAnimator = ValueAnimator()
            offsetAnimator!!.interpolator = DECELERATE_INTERPOLATOR
            // The listener is attached only once, so it keeps the coordinatorLayout and child from
            // the first call for all later animations.
            offsetAnimator!!.addUpdateListener {
                setHeaderTopBottomOffset(
                    coordinatorLayout,
                    child,
                    it.animatedValue as Int
                )
            }
        } else {
            // Cancelling first makes a new snap start from the current offset instead of
            // continuing the old range.
            offsetAnimator!!.cancel()
        }
        offsetAnimator!!.duration = min(d.toDouble(), MAX_OFFSET_ANIMATION_DURATION.toDouble()).toLong()
        offsetAnimator!!.setIntValues(currentOffset, offset)
        offsetAnimator!!.start()
    }
}
