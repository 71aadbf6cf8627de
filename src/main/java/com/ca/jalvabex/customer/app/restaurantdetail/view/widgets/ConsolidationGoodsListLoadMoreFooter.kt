/*
 * Supplies a fixed footer view for SmartSwipeRefresh load-more on the goods list. On init it
 * inflates a layout into itself and sets default layout params if it has none. Every progress,
 * drag, reset, loading and no-more-data callback is empty, so the footer never changes after init.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import ca.jalvabex.android.common.dp2px
import com.billy.android.swipe.SmartSwipeRefresh
import com.ca.jalvabex.customer.R

/**
 *  商品列表加载更多的footer
 */
class ConsolidationGoodsListLoadMoreFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), SmartSwipeRefresh.SmartSwipeRefreshFooter {

    override fun getView(): View {
        return this
    }

    /**
     * layoutParams is read before inflating. When no params were set, it falls back to 40dp wide
     * and match-parent tall; the horizontal argument is not used.
     */
    override fun onInit(horizontal: Boolean) {
        var lp = layoutParams
        LayoutInflater.from(context).inflate(R.layout.item_consolidation_goods_more, this)
        if (lp == null) { //没有布局参数时使用默认宽高
            lp = ViewGroup.LayoutParams(dp2px(40), ViewGroup.LayoutParams.MATCH_PARENT)
        }
        layoutParams = lp
    }

    /**
     * Returns 500 whatever the value of success.
     */
    override fun onFinish(success: Boolean): Long {
        return 500
    }

    override fun onProgress(dragging: Boolean, progress: Float) {
    }

    override fun onStartDragging() {
    }

    override fun onReset() {
    }

    override fun onDataLoading() {
    }

    override fun setNoMoreData(noMoreData: Boolean) {
    }
}
