/*
 * A NestedScrollView holding a header above a RecyclerView: the outer view scrolls first until the
 * header height (topHeight) is used up, then scrolling and flings pass to the RecyclerView.
 * onMeasure works out topHeight from the children above the RecyclerView and gives the
 * RecyclerView this view's own height, so it fills the viewport once the header is gone.
 * onNestedPreScroll splits each drag between the two views. A downward outer fling starts a
 * per-frame poll that, on reaching topHeight, flings the RecyclerView with the velocity smoothed
 * in onScrollChanged. stopFling and scrollToTop clear that shared fling state.
 */
package ca.jalvabex.common.ui.scrollview

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ca.jalvabex.android.logger.FtLogger

class IncludeRecyclerViewNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    private var recyclerView: RecyclerView? = null

    // 可选：父容器引用，用于精确计算顶部高度
    private var parentInner: ViewGroup? = null

    // 外层 scrollY 到多少时允许内层滚动（即外层可消费的高度）
    private var topHeight = 0

    // 避免重复计算测量高度（性能优化）
    private var lastMeasuredHeight = -1
    /**
     * Starts at -1, so the first measure always records a topHeight.
     */
    private var lastTopHeight = -1

    // 标记：父容器是否在 fling 动画中（用于把后续合成移到 handoff）
    private var isParentFling = false

    // 缓存父容器最新速度（像素/s），用于 handoff
    private var parentFlingVelocity = 0

    // 轮询次数，避免永远阻塞
    private var flingRetryCount = 0
    /**
     * Once this many frames pass without reaching topHeight, the handoff is dropped and the
     * remaining velocity is discarded.
     */
    private val maxFlingRetry = 60 // 约 60 帧，≈1 秒

    // 缓存上次的 scrollY 和时间戳，用于实时计算速度
    private var lastScrollY = 0
    private var lastScrollTimeMs = 0L

    // 当前使用的父容器速度（实时更新）
    private var currentParentVelocity = 0

    // 轮询外层滚动位置，接近 topHeight 时把速度交给内层
    private val checkFlingRunnable = object : Runnable {
        override fun run() {
            // A post still queued after stopFling or detach reset the flag exits here without
            // reposting.
            if (!isParentFling) return
            // 如果外层 scrollY 已接近 topHeight，就把 currentParentVelocity 传给内层
            if (scrollY >= topHeight - 2) {
                try {
                    // 使用实时更新的速度值
                    val velocityToUse = currentParentVelocity
                    if (velocityToUse != 0) {
                        recyclerView?.fling(0, velocityToUse)
                    }
                } catch (e: Exception) {
                    FtLogger.e("IncludeRVNested","delegate fling error===$e")
                }
                // 重置
                isParentFling = false
                flingRetryCount = 0
                return
            }
            // 继续轮询（避免无限循环）
            flingRetryCount++
            if (flingRetryCount >= maxFlingRetry) {
                // 超时，放弃 handoff
                isParentFling = false
                flingRetryCount = 0
                return
            }
            // Checks again on the next animation frame.
            postOnAnimation(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        locateRecyclerView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 重新附加后再次查找 RecyclerView
        if (recyclerView == null) {
            locateRecyclerView()
        }
    }

    private fun locateRecyclerView() {
        // 简单策略：优先检查第一层（child[0]），如果第一层不包含 RecyclerView，
        // 递归查找子孙层级以找到第一个出现的 RecyclerView（深度优先，第一个即为“最外层”的 RV）
        if (childCount == 1) {
            val level0 = getChildAt(0)
            if (level0 is ViewGroup) {
                parentInner = level0
                // 检查第一层孩子是否有 RecyclerView（浅层）
                for (i in 0 until level0.childCount) {
                    val c = level0.getChildAt(i)
                    if (c is RecyclerView) {
                        recyclerView = c
                        // 第一个命中即取
                        break
                    }
                }
            }
        }
        if (recyclerView == null) {
            // 如果仍然未找到，再从 root（this）递归查找一次
            findRecyclerViewRecursively(this)
        }
    }

    /**
     * Searches depth-first, children in index order, and stops at the first RecyclerView found.
     */
    private fun findRecyclerViewRecursively(view: View) {
        if (view is RecyclerView) {
            recyclerView = view
            return
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val c = view.getChildAt(i)
                findRecyclerViewRecursively(c)
                if (recyclerView != null) return
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs after super, so measuredHeight is already final for the checks below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        recyclerView?.let { rv ->
            // 计算 topHeight（外层可消费的高度）
            val newTopHeight = calculateTopHeight(rv)
            if (newTopHeight != lastTopHeight) {
                topHeight = newTopHeight
                lastTopHeight = newTopHeight
            }
            // 将 NestedScrollView 的高度传递给 RecyclerView（避免重复设置）
            val params = rv.layoutParams
            // Setting layoutParams asks for a new layout, and this guard stops each measure from
            // triggering another one.
            if (params.height != measuredHeight && measuredHeight != lastMeasuredHeight) {
                params.height = measuredHeight
                rv.layoutParams = params
                lastMeasuredHeight = measuredHeight
            }
        }
    }

    /**
     * 优化：使用父容器的子 view 索引（更精确），如果无法找到父索引则回退到 rv.top（但限制非负）
     */
    private fun calculateTopHeight(rv: RecyclerView): Int {
        // 首选：父 inner 的 indexOfChild + 累加被测量高度
        parentInner?.let { inner ->
            val idx = inner.indexOfChild(rv)
            if (idx >= 0) {
                // Example: paddingTop 16 and two visible children 200 and 100 tall, each with an 8
                // px top margin, give 16 + 208 + 108 = 332.
                var total = inner.paddingTop
                for (i in 0 until idx) {
                    val child = inner.getChildAt(i)
                    if (child.visibility == View.GONE) continue
                    val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
                    // 使用 measuredHeight，保证与 measured 阶段逻辑一致
                    total += child.measuredHeight + (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
                }
                return total
            }
        }
        // 回退：使用 rv.top（在某些布局模式下可行），但屏蔽负数
        return if (rv.top >= 0) rv.top else 0
    }

    override fun fling(velocityY: Int) {
        super.fling(velocityY)
        // 向下 fling 且已有 RecyclerView 和可消费高度

        if (velocityY > 0 && recyclerView != null && topHeight > 0) {
            // 标记父容器 fling 中，由 checkFlingRunnable 处理接力
            isParentFling = true
            parentFlingVelocity = velocityY
            
            // 初始化速度追踪
            lastScrollY = scrollY
            lastScrollTimeMs = SystemClock.uptimeMillis()
            currentParentVelocity = velocityY
            
            // 使用轮询检查 fling 进度
            flingRetryCount = 0
            // Removing first keeps a second fling from running two pollers at once.
            removeCallbacks(checkFlingRunnable)
            postOnAnimation(checkFlingRunnable)

        }
    }

    // 双向传递 优先父层
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (topHeight > 0 && recyclerView != null) {
            // 处理向下滑动事件，外层还未滚动到 topHeight 时先由外层消费
            if (dy > 0 && scrollY < topHeight) {
                val deltaY = minOf(dy, topHeight - scrollY)
                if (deltaY > 0) {
                    scrollBy(0, deltaY)
                    consumed[1] = deltaY
                }
            }
            // 处理向上滑动事件，当滑动有移动，且滚动到顶部
            else if (dy < 0 && scrollY > 0) {
                // 只有当RecyclerView中的内容完全滚动到顶部时，才让外层ScrollView响应
                if (!target.canScrollVertically(-1)) {  // 判断当前欲以向上滑动的view或者递归后的子View是否可以向上滚动
                    // 只有当RecyclerView完全滚动到顶部时才让外层ScrollView响应
                    val deltaY = -(minOf(-dy, scrollY))
                    scrollBy(0, deltaY)
                    consumed[1] = deltaY
                } else {
                    // RecyclerView还能继续向上滚动，交给默认处理
                    super.onNestedPreScroll(target, dx, dy, consumed, type)
                }
            } else {
                super.onNestedPreScroll(target, dx, dy, consumed, type)
            }
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        // While the header is still partly visible, the fling is claimed for the outer view, which
        // then hands off through the poller.
        return if (scrollY < topHeight) {
            // 拦截：让自身滚动
            fling(velocityY.toInt())
            true
        } else {
            super.dispatchNestedPreFling(velocityX, velocityY)
        }
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // The 10 px tolerance is wider than the poller's. While a handoff is pending, the
        // RecyclerView is not flung here, so it is not flung twice; true is returned either way.
        if (velocityY > 0 && scrollY >= topHeight - 10) {
            // 安全判空
            recyclerView?.let { rv ->
                // 外层不在 fling 接力中时，直接交给内层 fling 一次
                if (!isParentFling) {
                    rv.fling(0, velocityY.toInt())
                }
                return true
            }
        } else if (velocityY < 0 && !canScrollVertically(-1)) {
            // 否则，让 scrollView 自己处理
            fling(velocityY.toInt())
            return true
        }
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 移除 fling 轮询回调
        removeCallbacks(checkFlingRunnable)
        
        // 重置状态
        isParentFling = false

        // 删除引用
        recyclerView = null
        parentInner = null
    }

    /**
     * 实时更新：用于在 fling 动画期间实时更新父容器速度
     * NestedScrollView 不直接暴露 Scroller，我们通过检测 scrollY 变化来计算速度
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        
        val currentTimeMs = SystemClock.uptimeMillis()
        val deltaY = scrollY - lastScrollY
        // Clamped to 1 ms so two scroll changes in the same millisecond do not divide by zero.
        val deltaTimeMs = (currentTimeMs - lastScrollTimeMs).coerceAtLeast(1)

        // 如果父容器正在 fling，实时计算速度
        if (isParentFling) {
            // 计算实时速度 (像素/s)
            val realTimeVelocity = (deltaY * 1000f / deltaTimeMs).toInt()
            // 使用衰减因子平滑速度变化，保留 70% 的原速度
            currentParentVelocity = ((currentParentVelocity * 0.7f) + (realTimeVelocity * 0.3f)).toInt()
        }
        
        // 更新最后的滚动位置和时间
        lastScrollY = scrollY
        lastScrollTimeMs = currentTimeMs
    }

    fun stopFling() {
        // 停止 NestedScrollView 自身的 scroller（反射）
        try {
            // Reads NestedScrollView's private mScroller by reflection. If it fails, only a log is
            // written, and the RecyclerView and the poller are still stopped below.
            val scrollerField = NestedScrollView::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val scroller = scrollerField.get(this)
            scroller?.javaClass?.getMethod("abortAnimation")?.invoke(scroller)
        } catch (e: Exception) {
            FtLogger.e("IncludeRVNested","stopFling error=$e")
        }
        // 停止 RecyclerView
        recyclerView?.stopScroll()
        // 停止所有轮询/回调
        removeCallbacks(checkFlingRunnable)
        isParentFling = false
        flingRetryCount = 0
    }

    /**
     * 滚动到顶部
     * @param smooth 是否使用平滑滚动
     */
    fun scrollToTop(smooth: Boolean = false) {
        // Stopping first keeps a running fling or a pending handoff from moving the content after
        // the jump.
        stopFling()
        if (smooth) {
            smoothScrollTo(0, 0)
        } else {
            scrollTo(0, 0)
        }
        recyclerView?.let { rv ->
            when (val lm = rv.layoutManager) {
                is StaggeredGridLayoutManager -> {
                    // 对于 StaggeredGridLayoutManager，使用 scrollToPositionWithOffset
                    lm.scrollToPositionWithOffset(0, 0)
                }
                else -> {
                    if (smooth) {
                        rv.smoothScrollToPosition(0)
                    } else {
                        rv.scrollToPosition(0)
                    }
                }
            }
        }
    }
}
