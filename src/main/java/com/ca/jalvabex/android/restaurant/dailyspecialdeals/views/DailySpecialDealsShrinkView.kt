/*
 * Shows the daily special deals title and at most four goods in a single grid row, with the span
 * count set to the number of goods shown so they fill the row. A click on a good sends its link to
 * DailySpecialDealsListener. Fully visible goods are reported through reportVisibleGoods after
 * each initData. isShowFourGoods tells callers whether the full four are on screen.
 */
package com.ca.jalvabex.android.restaurant.dailyspecialdeals.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.restaurant.databinding.DailySpecialDealsShrinkViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.android.restaurant.dailyspecialdeals.DailySpecialDealsListener
import com.ca.jalvabex.android.restaurant.dailyspecialdeals.adapter.DailySpecialDealsShrinkAdapter
import com.ca.jalvabex.model.good.home.HomeDailySpecialDealsBean

/**
 * 首页每日特价 缩略样式：标题 + 一行最多四个商品
 */
class DailySpecialDealsShrinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<DailySpecialDealsShrinkViewLayoutBinding, HomeDailySpecialDealsBean>(
    context, attrs, defStyleAttr
) {
    companion object {
        /**
         * Caps both the goods taken and the number of grid columns.
         */
        private const val MAX_GOODS_COUNT = 4
    }

    private var listener: DailySpecialDealsListener? = null
    private var reportListener: DailySpecialDealsReportListener? = null
    // initViews runs inside the base constructor, before this class's initializers: both are made there
    private lateinit var goodsAdapter: DailySpecialDealsShrinkAdapter
    private lateinit var gridLayoutManager: GridLayoutManager

    val goodsListView: RecyclerView
        get() = viewBinding.rvDailySpecialDealsGoods

    override fun createViewBinding(): DailySpecialDealsShrinkViewLayoutBinding {
        return DailySpecialDealsShrinkViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        goodsAdapter = DailySpecialDealsShrinkAdapter()
        gridLayoutManager = GridLayoutManager(context, MAX_GOODS_COUNT)
        viewBinding.rvDailySpecialDealsGoods.apply {
            layoutManager = gridLayoutManager
            isNestedScrollingEnabled = false
            adapter = goodsAdapter
        }
        goodsAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.link?.let { listener?.onSkipToLink(it) }
        }
    }

    override fun initData(data: HomeDailySpecialDealsBean?) {
        // Null data hides the view, yet the title, grid and list below are still updated with
        // empty content.
        visibility = if (data == null) GONE else VISIBLE
        viewBinding.clDailySpecialDealsTitleView.updateViewWithData(data)
        // Nulls are dropped before the cap, so six entries with one null give the first four
        // non-null goods.
        val goodsList = data?.list?.filterNotNull().orEmpty().take(MAX_GOODS_COUNT)
        // One column per good, so fewer goods widen to fill the row: 3 goods give 3 spans. An
        // empty list still gets 1, since GridLayoutManager rejects a span count below 1.
        gridLayoutManager.spanCount = goodsList.size.coerceAtLeast(1)
        goodsAdapter.submitList(goodsList)
        // Reported once after layout; this view adds no scroll listener.
        viewBinding.rvDailySpecialDealsGoods.post {
            reportVisibleGoods(viewBinding.rvDailySpecialDealsGoods, reportListener)
        }
    }

    /**
     * 是否展示四个商品（四个商品时首页头部可上移）
     */
    fun isShowFourGoods(): Boolean {
        // Reads the adapter's last submitted items. Because the list is capped at four, this is
        // true only when exactly four goods are shown and the view is visible.
        return visibility == VISIBLE && goodsAdapter.items.size >= MAX_GOODS_COUNT
    }

    fun setDailySpecialDealsListener(listener: DailySpecialDealsListener?) {
        this.listener = listener
        viewBinding.clDailySpecialDealsTitleView.setDailySpecialDealsListener(listener)
    }

    fun setDailySpecialDealsReportTrackerListener(listener: DailySpecialDealsReportListener?) {
        this.reportListener = listener
    }
}
