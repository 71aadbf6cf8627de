/*
 * Scroll container that shares vertical drags with a nested RecyclerView. A header area, made of
 * the tab container, the banner and a divider, scrolls away before the list scrolls. An optional
 * bottom card is reached once the list can scroll no further. Each use reads the header and bottom
 * heights fresh from the current child views. An app bar on the hosting activity decides which
 * path takes a downward content scroll.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.asActivity
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.isCollapsed
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.max
import kotlin.math.min

class RestaurantNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    // 分类标题高度（除外recycleview底部高度）
    private val topAreaHeight
        get() = indicatorHeight + topBannerHeight + topLineViewHeight

    private val indicatorHeight
        get() = indicatorView?.height ?: 0

    private val topBannerHeight
        get() = topBannerView?.height?.plus(dp2px(10)) ?: 0

    private val topLineViewHeight
        get() = topLineView?.height ?: 0

    // 只在找到时缓存
    private var indicatorView: View? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.fl_magic_tab_container)
            }
            return field
        }

    private val topBannerView: View?
        get() = findViewById(R.id.recommend_sideslip_layout)

    private val topLineView: View?
        get() = findViewById(R.id.v_restaurant_goods_list_line)

    private val bottomHeight
        get() = bottomView?.height ?: 0

    private val bottomView: View?
        get() = findViewById(R.id.bottom_recommend_card)

    private val appBarLayout: AppBarLayout? by lazy {
        context.asActivity()?.findViewById<AppBarLayout>(R.id.app_bar_layout)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        child.measure(parentWidthMeasureSpec, parentHeightMeasureSpec + topAreaHeight + bottomHeight)
    }

    //每次滑动之前会执行进行重写处理，每次滚动需让ScrollView滑给Recycleview
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Precondition: the nested-scrolling target must be a RecyclerView, since any other target
        // makes this cast throw.
        val list = target as RecyclerView
        val topAreaHeight = topAreaHeight

        // 向上滑
        if (dy <= 0) {
            if (scrollY > topAreaHeight && bottomHeight > 0) {
                // 在包含列表底部的区域滑动，且底部有数据，最多滑回顶部区域底部
                val restHeight = max(dy, topAreaHeight - scrollY)
                scrollBy(0, restHeight)
                consumed[1] = restHeight
            } else {
                super.onNestedPreScroll(target, dx, dy, consumed, type)
            }
        } else {
            // With the app bar not collapsed, downward scrolling is left to NestedScrollView's
            // default handling.
            if (appbarLayoutIsExpanded()) {
                super.onNestedPreScroll(target, dx, dy, consumed, type)
            } else if (scrollY < topAreaHeight) {
                // appBarLayout未展开，在顶部区域滑动
                val restHeight = min(dy, topAreaHeight - scrollY)
                scrollBy(0, restHeight)
                consumed[1] = restHeight
            } else if (list.canScrollVertically(1)) {
                super.onNestedPreScroll(target, dx, dy, consumed, type)
            } else {
                // Once the list is at its end, this view takes the whole delta and moves on toward
                // the content below the list.
                scrollBy(0, dy)
                consumed[1] = dy
            }
        }
    }

    private fun appbarLayoutIsExpanded(): Boolean {
        val appBarLayout = appBarLayout
        // With no app bar found, this returns false, so downward scrolling goes through the header
        // logic.
        return appBarLayout != null && !appBarLayout.isCollapsed
    }

    // 展开时滚动到顶部，收起时滚动到顶部区域底部
    fun setExpand(isExpand: Boolean) {
        if (isExpand) {
            smoothScrollTo(0, 0)
        } else {
            // Collapsing lands exactly on topAreaHeight, the same boundary onNestedPreScroll uses
            // between the header and the list.
            smoothScrollTo(0, topAreaHeight)
        }
    }

    fun scrollToBottom() {
        // Targets the first child's full height, so the view scrolls as far down as it can.
        this.smoothScrollTo(0, getChildAt(0).height)
    }
}
