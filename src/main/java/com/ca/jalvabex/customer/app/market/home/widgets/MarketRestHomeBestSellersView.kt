/*
 * Binds a best-sellers bean into a title and a horizontal goods list, and forwards user actions to
 * one external listener. createViewBinding and initViews set up the views and adapter; initData
 * receives each bean and hides the view when it has no non-null goods. The update methods are for
 * the host page. They redraw the adapter's current items for a countdown tick, a change in whether
 * orders can be placed, or new cart counts.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.customer.app.market.home.adapter.MarketRestHomeBestSellersAdapter
import com.ca.jalvabex.customer.app.market.home.adapter.MarketRestHomeBestSellersFooterAdapter
import com.ca.jalvabex.customer.app.market.home.model.MarketBestSellersGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.updateGoodsListNum
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.databinding.MarketRestHomeBestSellersViewLayoutBinding

/**
 * 商超首页 热销排行：横向商品列表，标题旁"更多"进入排行榜
 */
class MarketRestHomeBestSellersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<MarketRestHomeBestSellersViewLayoutBinding, MarketBestSellersGoodsBean>(
    context, attrs, defStyleAttr
) {
    /**
     * Set after construction; until setOnMarketRestHomeBestSellersListener is called, clicks are
     * dropped by the safe calls.
     */
    private var listener: OnMarketRestHomeBestSellersListener? = null
    // initViews runs inside the base constructor, before this class's initializers: the adapter is made there
    private lateinit var bestSellersAdapter: MarketRestHomeBestSellersAdapter

    override fun createViewBinding(): MarketRestHomeBestSellersViewLayoutBinding {
        return MarketRestHomeBestSellersViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        bestSellersAdapter = MarketRestHomeBestSellersAdapter()
        // viewData is read at click time, so the rankType of the latest bound bean is sent.
        viewBinding.tvBestSellersMore.onNoDoubleClickListener {
            listener?.onMoreLoad(viewData?.rankType.orEmpty())
        }
        bestSellersAdapter.setListener(OnGoodsViewClickListenerImpl())
        // Item clicks come through the adapter's own click hook, while add and attribute clicks
        // come through OnGoodsViewClickListenerImpl; both end at listener.
        bestSellersAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let { listener?.onGoodsClicked(it) }
        }
        viewBinding.rvBestSellersList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Turned off so the horizontal list does not join the parent's nested scrolling.
            isNestedScrollingEnabled = false
            // A 12dp spacer after the last goods
            adapter = ConcatAdapter(bestSellersAdapter, MarketRestHomeBestSellersFooterAdapter(View(context)))
        }
    }

    override fun initData(data: MarketBestSellersGoodsBean?) {
        // Null entries are dropped before both the emptiness check and submitList, so a list
        // holding only nulls hides the view just like an empty one.
        val goodsList = data?.goodsList?.filterNotNull()
        if (goodsList.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.tvBestSellersTitle.text = data.title
        // The filtered list goes to the adapter, and the later update methods read it back through
        // items.
        bestSellersAdapter.submitList(goodsList)
    }

    fun setOnMarketRestHomeBestSellersListener(listener: OnMarketRestHomeBestSellersListener) {
        this.listener = listener
    }

    /**
     * 秒杀倒计时每秒刷新一次
     */
    fun updateGoodsSkillTime(time: Long) {
        // Rebinds every item so each one redraws its countdown; nothing is sent when the list is
        // empty.
        if (bestSellersAdapter.items.isNotEmpty()) {
            bestSellersAdapter.notifyItemRangeChanged(0, bestSellersAdapter.items.size)
        }
    }

    fun updateCouldCommitOrderState(couldCommitOrder: Boolean) {
        bestSellersAdapter.setCouldCommitOrder(couldCommitOrder)
        bestSellersAdapter.notifyDataSetChanged()
    }

    fun updateGoodsAddCount(miniShopCartBean: MiniShopCartBean?) {
        miniShopCartBean ?: return
        val dataList = bestSellersAdapter.items
        if (dataList.isNotEmpty()) {
            // updateGoodsListNum is applied to the adapter's current items, then the whole list is
            // redrawn instead of a new list being submitted.
            dataList.updateGoodsListNum(miniShopCartBean)
            bestSellersAdapter.notifyDataSetChanged()
        }
    }

    inner class OnGoodsViewClickListenerImpl : OnGoodsViewClickListener {
        override fun onGoodsAddClick(view: View, data: GoodsDetailsBean, position: Int, startLocation: IntArray) {
            listener?.onAddGoods(view, data, position, startLocation)
        }

        override fun onGoodsAttributesClick(view: View, data: GoodsDetailsBean, position: Int, startLocation: IntArray) {
            // Only data and startLocation reach this listener; the view and position are left out.
            listener?.onGoodsAttributesClicked(data, startLocation)
        }
    }
}
