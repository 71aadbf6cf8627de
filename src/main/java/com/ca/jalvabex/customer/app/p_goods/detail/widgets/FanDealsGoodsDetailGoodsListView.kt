/*
 * Horizontal strip showing the goods of the same store on the deals detail page. initData hides
 * the whole strip when the list is null or empty, and otherwise passes the list to the adapter.
 * One listener serves both the row taps, through the adapter, and the all-label tap, which also
 * reports the index of the selected bean. Selection is kept in each bean's isSelected flag, so
 * callers change the flags and then call updateGoodsListView.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.p_goods.detail.view.adapter.FanDealsGoodsDetailGoodsListAdapter
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.FanDealsGoodsDetailGoodsListViewBinding

/**
 * Deals 商品详情里的同店商品横向列表，选中项由每个商品的 isSelected 决定；"全部" 打开商品列表弹窗。
 */
class FanDealsGoodsDetailGoodsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<FanDealsGoodsDetailGoodsListViewBinding, List<GoodsDetailsBean>>(
    context,
    attrs,
    defStyleAttr
) {

    // Set in initViews, which the base class calls from its constructor, before this class's own
    // property initializers run.
    private lateinit var goodsListAdapter: FanDealsGoodsDetailGoodsListAdapter
    private var listener: FanDealsGoodsDetailGoodsListListener? = null

    override fun createViewBinding(): FanDealsGoodsDetailGoodsListViewBinding {
        return FanDealsGoodsDetailGoodsListViewBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        goodsListAdapter = FanDealsGoodsDetailGoodsListAdapter()
        viewBinding.rvFanDealsGoodsList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = goodsListAdapter
        }
        viewBinding.tvGoodsListAll.onNoDoubleClickListener {
            val data = goodsListAdapter.getData()
            // indexOfFirst returns -1 when no bean is selected, and coerceAtLeast turns that into
            // 0. For example, flags F,F,T report 2, while F,F,F report 0.
            listener?.onClickAll(data.indexOfFirst { it.isSelected }.coerceAtLeast(0), data)
        }
    }

    override fun initData(data: List<GoodsDetailsBean>?) {
        // GONE also frees the strip's space, both for null and for an empty list; orEmpty still
        // clears the old rows.
        visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
        goodsListAdapter.setNewData(data.orEmpty())
    }

    fun setFanDealsGoodsDetailGoodsListListener(listener: FanDealsGoodsDetailGoodsListListener?) {
        this.listener = listener
        // Also handed to the adapter, so row taps reach the same listener as the all-label tap.
        goodsListAdapter.setFanDealsGoodsDetailGoodsListListener(listener)
    }

    /**
     * Redraws the rows after the selection flags of the beans changed.
     */
    fun updateGoodsListView() {
        goodsListAdapter.notifyDataSetChanged()
    }

    /**
     * Returns null when no bean is flagged; if several are flagged, the first one wins.
     */
    fun getSelectedGoodsBean(): GoodsDetailsBean? = goodsListAdapter.getData().firstOrNull { it.isSelected }

    /**
     * Scrolls the list so the item at position sits in the middle of the row.
     */
    fun moveToCenterPosition(position: Int) {
        // Returns early for an invalid position and for a layout manager that is not a
        // LinearLayoutManager.
        if (position !in 0 until goodsListAdapter.itemCount) return
        val manager = viewBinding.rvFanDealsGoodsList.layoutManager as? LinearLayoutManager ?: return
        // Posted so that the widths are read after layout, since before layout they can be 0.
        viewBinding.rvFanDealsGoodsList.post {
            // The first visible row's width stands in for every row. With a 360px list and 100px
            // rows the offset is 130px, which centres the item. With no visible row the width is
            // 0, and the item starts at the middle of the list.
            val itemWidth = manager.findViewByPosition(manager.findFirstVisibleItemPosition())?.width ?: 0
            manager.scrollToPositionWithOffset(position, (viewBinding.rvFanDealsGoodsList.width - itemWidth) / 2)
        }
    }
}
