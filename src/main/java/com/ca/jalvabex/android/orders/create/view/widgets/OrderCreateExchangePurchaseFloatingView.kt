/*
 * Floating tip bar that shows HTML-formatted text over a NestedScrollView and smooth-scrolls to an
 * anchor view when tapped. setAnchorView must run before initData, because initData registers the
 * scroll listener on whatever scroll view is stored at that moment. From then on, each scroll
 * event runs the inner listener. It hides the bar while the anchor lies fully inside the scroll
 * view's visible area and shows the bar otherwise. Empty text makes the bar GONE and removes the
 * listener again.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateExchangePurchaseFloatingLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.NestedScrollViewUtils
import ca.jalvabex.common.ktx.addScrollChangeListener
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.removeScrollChangeListener
import ca.jalvabex.common.ktx.shapeDrawable
/**
 * 展示悬浮文案，点击后滚动到锚点视图；文案为空时不展示
 */
class OrderCreateExchangePurchaseFloatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<OrderCreateExchangePurchaseFloatingLayoutBinding, String>(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * Both references stay null until setAnchorView, and with null values neither tapping nor
     * scroll tracking does anything.
     */
    private var scrollView: NestedScrollView? = null
    private var anchorView: View? = null // 目标视图
    /**
     * A single listener instance is kept so that the same object can be both added to and removed
     * from the scroll view.
     */
    private val mScrollChangeListener = ExchangePurchaseFloatingScrollChangeListener()

    override fun createViewBinding(): OrderCreateExchangePurchaseFloatingLayoutBinding {
        return OrderCreateExchangePurchaseFloatingLayoutBinding.inflate(
            context.getInflater(),
            this
        )
    }

    override fun initViews() {
        background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_D6000000)
            cornerRadius = 6f.dp2px()
        }
        setPadding(14.dp2px(), 0, 14.dp2px(), 0)
        // The analytics event is sent on every tap, even when no anchor is set and no scroll
        // happens.
        viewBinding.root.onNoDoubleClickListener {
            AnalyticsManager.getGrowingIOServer().event("ValueExchangeTipsClick", null)
            if (scrollView != null && anchorView != null) {
                NestedScrollViewUtils.smoothScrollToViewWithBehavior(scrollView!!, anchorView!!)
            }
        }
    }

    /**
     * 设置悬浮文案展示的锚点
     */
    fun setAnchorView(scrollView: NestedScrollView, anchorView: View) {
        // Only the references are stored here; listener registration waits for the next initData
        // with non-blank text.
        this.anchorView = anchorView
        this.scrollView = scrollView
    }

    override fun initData(data: String?) {
        // The incoming string is the text to show; a null, empty or blank value becomes null and
        // takes the hiding path below.
        val itemCode = data?.takeIf { it.isNotNullOrEmptyOrBlank() }
        if (itemCode != null) {
            // The view starts INVISIBLE rather than VISIBLE or GONE. The listener ignores a GONE
            // view and only switches between INVISIBLE and VISIBLE, so this state lets the first
            // check decide.
            visibility = View.INVISIBLE // 由于需要观察滚动机制，此处先设置为不可见状态

            viewBinding.tvFloatingText.text = itemCode.getFTHtmlFormatValue()
            bindStatusToScrollView(scrollView, true)

            // 触发滚动一次，以便于刷新视图的状态
            post {
                scrollView?.run {
                    mScrollChangeListener.onScrollChange(this, 0,0,0,0)
                }
            }

            return
        }
        // Without text, the bar is removed from layout and stops following the scroll view's
        // movement.
        visibility = View.GONE
        bindStatusToScrollView(scrollView, false)
    }

    /**
     * A null scroll view is a no-op; statue true adds the shared listener and false removes it.
     */
    private fun bindStatusToScrollView(scrollView: NestedScrollView?, statue: Boolean = true) {
        if (scrollView == null) return
        if (statue) {
            scrollView.addScrollChangeListener(mScrollChangeListener)
        } else {
            scrollView.removeScrollChangeListener(mScrollChangeListener)
        }
    }

    /**
     * 滚动监听
     * 核心机制为 : 滚动过程中，判断目标锚点是否在可视范围内，如果是则隐藏该视图，反之则显示
     */
    private inner class ExchangePurchaseFloatingScrollChangeListener :
        NestedScrollView.OnScrollChangeListener {
        /**
         * The scroll offsets passed in are ignored; each call measures the anchor's current
         * on-screen position instead.
         */
        override fun onScrollChange(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // 如果视图处于不可见状态，则无需进行监听
            if (viewBinding.root.isGone) return

            // Without an anchor, the bar keeps whatever visibility it already has.
            anchorView ?: return
            if (isViewFullyVisibleInScrollView(v, anchorView!!)) {
                // Each branch changes visibility only between INVISIBLE and VISIBLE, so a GONE
                // state set by initData is never overridden here.
                if (viewBinding.root.isVisible) {
                    viewBinding.root.visibility = View.INVISIBLE
                }
            } else {
                if (viewBinding.root.isInvisible) {
                    viewBinding.root.visibility = View.VISIBLE
                }
            }
        }


        /**
         * 判断View是否完全在NestedScrollView的可视区域内
         */
        fun isViewFullyVisibleInScrollView(scrollView: NestedScrollView, view: View): Boolean {
            val scrollBounds = Rect()
            scrollView.getHitRect(scrollBounds)
            val viewLocation = IntArray(2)
            view.getLocationInWindow(viewLocation)
            val scrollViewLocation = IntArray(2)
            scrollView.getLocationInWindow(scrollViewLocation)
            // For example, an anchor at window y 900 with a scroll view at y 200 gives top 700.
            // With a height of 100, bottom is 800, which fits a scroll view 1000 high, so the bar
            // hides. If the scroll view were 750 high, the anchor would not fit and the bar would
            // show.
            val top = viewLocation[1] - scrollViewLocation[1]
            val bottom = top + view.height
            // An anchor partly above the top edge gives a negative top and counts as not fully
            // visible.
            return bottom <= scrollView.height && top >= 0
        }

        /**
         * 判断View的底部是否在NestedScrollView的可视区域内
         */
        fun isViewBottomVisibleInScrollView(scrollView: NestedScrollView, view: View): Boolean {
            // 获取 ScrollView 的可视区域
            val scrollBounds = Rect()
            scrollView.getHitRect(scrollBounds)

            // 获取目标 view 在窗口中的位置
            val viewLocation = IntArray(2)
            view.getLocationInWindow(viewLocation)

            // 获取 ScrollView 在窗口中的位置
            val scrollViewLocation = IntArray(2)
            scrollView.getLocationInWindow(scrollViewLocation)

            // 计算目标 view 底部在 ScrollView 可视区域中的位置
            val viewBottom = viewLocation[1] - scrollViewLocation[1] + view.height

            // Only the bottom edge is tested, so an anchor whose top has scrolled above the view
            // still counts while its bottom is on screen.
            return viewBottom <= scrollView.height
        }
    }

    companion object {
        private const val FONT_LABEL = "</font>"
    }
}
