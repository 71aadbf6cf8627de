/*
 * Shows the daily special deals title and a horizontal strip of goods. Link clicks go to
 * DailySpecialDealsListener, and fully visible goods are reported to
 * DailySpecialDealsReportListener. A report is posted after each initData and made again whenever
 * a scroll comes to rest. reportVisibleGoods is internal and is also used by the shrink view in
 * this package.
 */
package com.ca.jalvabex.android.restaurant.dailyspecialdeals.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.restaurant.databinding.DailySpecialDealsNormalViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.android.restaurant.dailyspecialdeals.DailySpecialDealsListener
import com.ca.jalvabex.android.restaurant.dailyspecialdeals.adapter.DailySpecialDealsNormalAdapter
import com.ca.jalvabex.model.good.home.DailySpecialDealsGoodsBean
import com.ca.jalvabex.model.good.home.HomeDailySpecialDealsBean

/**
 * 首页每日特价 常规样式：标题 + 横向商品列表
 */
class DailySpecialDealsNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<DailySpecialDealsNormalViewLayoutBinding, HomeDailySpecialDealsBean>(
    context, attrs, defStyleAttr
) {
    private var listener: DailySpecialDealsListener? = null
    private var reportListener: DailySpecialDealsReportListener? = null
    // initViews runs inside the base constructor, before this class's initializers: the adapter is made there
    private lateinit var goodsAdapter: DailySpecialDealsNormalAdapter

    val goodsListView: RecyclerView
        get() = viewBinding.rvDailySpecialDealsGoods

    override fun createViewBinding(): DailySpecialDealsNormalViewLayoutBinding {
        return DailySpecialDealsNormalViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        goodsAdapter = DailySpecialDealsNormalAdapter()
        viewBinding.rvDailySpecialDealsGoods.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = goodsAdapter
        }
        // The item is read from the adapter at click time. A good without a link, or a missing
        // listener, ends the click there.
        goodsAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.link?.let { listener?.onSkipToLink(it) }
        }
        // The lambda reads reportListener at each scroll stop, so a listener set after initViews
        // is still used.
        reportVisibleGoodsOnScrollIdle(viewBinding.rvDailySpecialDealsGoods) { reportListener }
    }

    override fun initData(data: HomeDailySpecialDealsBean?) {
        // Null data hides the view, yet the title and list below are still updated with empty
        // content.
        visibility = if (data == null) GONE else VISIBLE
        viewBinding.clDailySpecialDealsTitleView.updateViewWithData(data)
        // Null entries are dropped, and a null list becomes an empty one.
        goodsAdapter.submitList(data?.list?.filterNotNull().orEmpty())
        // Posted so the report runs after the new list has been laid out and sees its items.
        viewBinding.rvDailySpecialDealsGoods.post {
            reportVisibleGoods(viewBinding.rvDailySpecialDealsGoods, reportListener)
        }
    }

    fun setDailySpecialDealsListener(listener: DailySpecialDealsListener?) {
        this.listener = listener
        // The title view shares the same listener, so both the title and the goods clicks reach
        // it.
        viewBinding.clDailySpecialDealsTitleView.setDailySpecialDealsListener(listener)
    }

    fun setDailySpecialDealsReportTrackerListener(listener: DailySpecialDealsReportListener?) {
        this.reportListener = listener
    }
}

/**
 * Reports the goods whose item views are fully on screen.
 */
internal fun reportVisibleGoods(recyclerView: RecyclerView, listener: DailySpecialDealsReportListener?) {
    // Without a listener, nothing is computed.
    listener ?: return
    // Returns unless the list uses a LinearLayoutManager (GridLayoutManager is one) and the
    // adapter is a BaseQuickAdapter of goods.
    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
    @Suppress("UNCHECKED_CAST")
    val adapter = recyclerView.adapter as? com.chad.library.adapter4.BaseQuickAdapter<DailySpecialDealsGoodsBean, *> ?: return
    val first = layoutManager.findFirstCompletelyVisibleItemPosition()
    val last = layoutManager.findLastCompletelyVisibleItemPosition()
    // Only fully visible items count. With none, or with a reversed range, nothing is reported.
    if (first == RecyclerView.NO_POSITION || last < first) return
    // For example, a first of 1 and a last of 3 report items 1, 2 and 3; positions past the end of
    // the items are dropped.
    val visible = (first..last).mapNotNull { adapter.items.getOrNull(it) }
    // An empty result makes no call to the listener.
    if (visible.isNotEmpty()) {
        listener.reportTrackerEvent(visible)
    }
}

internal fun reportVisibleGoodsOnScrollIdle(
    recyclerView: RecyclerView,
    listener: () -> DailySpecialDealsReportListener?
) {
    // Each call adds one more scroll listener to the list.
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // A report is made only when the scroll settles to idle, not on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportVisibleGoods(recyclerView, listener())
            }
        }
    })
}
