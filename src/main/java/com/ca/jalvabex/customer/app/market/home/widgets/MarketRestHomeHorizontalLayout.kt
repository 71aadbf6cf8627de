/*
 * A goods card that starts hidden and appears only after bindData gets a bean with goods. bindData
 * stores the bean and the listener, which the click and pull handlers set up in init read later.
 * Two routes lead to the landing page through listener.onMoreLoad: the "more" text, and the
 * load-more pull that SmartSwipeRefresh wraps around the list. The update methods redraw the
 * current goods when ordering becomes possible or impossible, or when cart counts change.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.onNoDoubleClickListener
import com.billy.android.swipe.SmartSwipeRefresh
import com.ca.jalvabex.customer.app.market.home.adapter.MarketHorizontalGoodsAdapter
import com.ca.jalvabex.customer.app.market.home.model.MarketRestHomeHorizontalBean
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.updateGoodsListNum
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.databinding.MarketRestHomeHorizontalGoodsCardLayoutBinding

/**
 * 商超首页 横向商品卡片：标题、副标题、横向商品列表；有更多时可点"更多"或左滑进入落地页
 */
class MarketRestHomeHorizontalLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the card layout becomes a child of this FrameLayout
     * during construction.
     */
    private val viewBinding =
        MarketRestHomeHorizontalGoodsCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts empty; bindData replaces its data with each bean's goodsTypeList.
     */
    private val goodsAdapter = MarketHorizontalGoodsAdapter(mutableListOf())
    private var listener: OnMarketRestHomeHorizontalListener? = null
    /**
     * The bean last passed to bindData, kept for the more handlers; null after a null bind.
     */
    private var data: MarketRestHomeHorizontalBean? = null

    init {
        // Hidden until bindData has goods to show.
        visibility = View.GONE
        goodsAdapter.setListener(OnGoodsViewClickListenerImpl())
        viewBinding.rvHorizontalGoods.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            adapter = goodsAdapter
            // Pulling past the last goods opens the landing page, like the "more" button.
            SmartSwipeRefresh.translateMode(this, true, false)
                .disableRefresh()
                .setFooter(HorizontalLoadMoreFooter(context))
                .setDataLoader(object : SmartSwipeRefresh.SmartSwipeRefreshDataLoader {
                    // Refresh is disabled, so nothing is needed here.
                    override fun onRefresh(ssr: SmartSwipeRefresh?) {
                    }

                    override fun onLoadMore(ssr: SmartSwipeRefresh?) {
                        // The pull is ended at once because no page is fetched here; it serves
                        // only as a trigger.
                        ssr?.finished(true)
                        // The pull stays attached whatever hasMore says, while the "more" text is
                        // hidden without it. That is why hasMore is checked here before calling
                        // the listener.
                        if (data?.hasMore() == true) {
                            listener?.onMoreLoad(data?.activityId, data?.type)
                        }
                    }
                })
        }
        // This text is visible only when bindData found hasMore true, so no check is repeated
        // here.
        viewBinding.tvMore.onNoDoubleClickListener {
            listener?.onMoreLoad(data?.activityId, data?.type)
        }
    }

    fun bindData(
        data: MarketRestHomeHorizontalBean?,
        couldCommitOrder: Boolean,
        listener: OnMarketRestHomeHorizontalListener?
    ) {
        // Stored before the emptiness check, so even a null or empty bind replaces the old bean
        // and listener. After a null bind, the pull handler's hasMore check fails and it does
        // nothing.
        this.data = data
        this.listener = listener
        if (data == null || data.goodsTypeList.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.tvTitle.text = data.title
        viewBinding.tvSubTitle.text = data.subTitle
        // Hidden when the subtitle is null or empty so it takes no room.
        viewBinding.tvSubTitle.isVisible = !data.subTitle.isNullOrEmpty()
        viewBinding.tvMore.isVisible = data.hasMore()
        if (data.hasMore()) {
            // Reported on every bind that has more, so rebinding the same bean reports again.
            listener?.onViewBrowse()
        }
        // Set before setNewData so the new items are drawn with the current ordering state.
        goodsAdapter.setCouldCommitOrder(couldCommitOrder)
        goodsAdapter.setNewData(data.goodsTypeList)
    }

    fun updateCouldCommitOrderState(couldCommitOrder: Boolean) {
        goodsAdapter.setCouldCommitOrder(couldCommitOrder)
        goodsAdapter.notifyDataSetChanged()
    }

    fun updateGoodsAddCount(miniShopCartBean: MiniShopCartBean?) {
        miniShopCartBean ?: return
        // Only entries that carry goodsItemData get new counts; the list is redrawn only when at
        // least one such entry exists.
        val goodsList = goodsAdapter.getData().mapNotNull { it.goodsItemData }
        if (goodsList.isNotEmpty()) {
            goodsList.updateGoodsListNum(miniShopCartBean)
            goodsAdapter.notifyDataSetChanged()
        }
    }

    inner class OnGoodsViewClickListenerImpl : OnGoodsViewClickListener {
        /**
         * All three handlers pass the view, data, position and location through unchanged.
         */
        override fun onGoodsItemViewClick(view: View, data: GoodsDetailsBean, position: Int, startLocation: IntArray) {
            listener?.onGoodsClicked(view, data, position, startLocation)
        }

        override fun onGoodsAddClick(view: View, data: GoodsDetailsBean, position: Int, startLocation: IntArray) {
            listener?.onAddGoods(view, data, position, startLocation)
        }

        override fun onGoodsAttributesClick(view: View, data: GoodsDetailsBean, position: Int, startLocation: IntArray) {
            listener?.onGoodsAttributesClicked(view, data, position, startLocation)
        }
    }

    interface OnMarketRestHomeHorizontalListener {
        fun onAddGoods(view: View?, data: GoodsDetailsBean?, position: Int, location: IntArray?)
        fun onGoodsClicked(view: View?, data: GoodsDetailsBean?, position: Int, location: IntArray?)
        fun onGoodsAttributesClicked(view: View?, data: GoodsDetailsBean?, position: Int, location: IntArray?)
        fun onMoreLoad(activityId: String?, type: String?)
        fun onViewBrowse()
    }
}
