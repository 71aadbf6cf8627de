/*
 * Lists the stores the user has bought from, one row per store: photo, name, purchase info, state
 * label, an optional rating, and a horizontal strip of the goods bought there. Each holder owns
 * its own goods adapter and refills it on every bind. Row clicks and goods clicks look up the
 * row's current store when tapped. They pass it, plus the tapped goods for goods clicks, to the
 * single OrderStoresPurchasedListener. setNewData replaces the whole list, and addData appends a
 * page with a range insert.
 */
package com.ca.jalvabex.android.orders.purchased

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.order.databinding.OrderStoresPurchasedItemLayoutBinding
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.common.StarLevelModule
import com.ca.jalvabex.model.order.purchased.GoodsListBean
import com.ca.jalvabex.model.order.purchased.OrderStorePurchasedBean

/**
 * 已购门店列表：门店图、名称、评分、购买信息，以及在该店买过的商品
 */
class OrderStoresPurchasedAdapter : RecyclerView.Adapter<OrderStoresPurchasedAdapter.Holder>() {

    /**
     * The caller's lists are copied in element by element, so later changes to them do not reach
     * the adapter.
     */
    private val storesList = mutableListOf<OrderStorePurchasedBean>()

    private var listener: OrderStoresPurchasedListener? = null

    fun setNewData(storesList: List<OrderStorePurchasedBean>) {
        this.storesList.clear()
        this.storesList.addAll(storesList)
        notifyDataSetChanged()
    }

    fun addData(storesList: List<OrderStorePurchasedBean>) {
        // The old size is the first new index: 10 stores plus 5 new ones notify positions 10 to
        // 14. An empty list notifies a range of zero.
        val start = this.storesList.size
        this.storesList.addAll(storesList)
        notifyItemRangeInserted(start, storesList.size)
    }

    fun setOrderStoresPurchasedListener(listener: OrderStoresPurchasedListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = storesList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(OrderStoresPurchasedItemLayoutBinding.inflate(parent.context.getInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(storesList[position])
    }

    inner class Holder(private val viewBinding: OrderStoresPurchasedItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * One adapter per holder, reused across binds, so each bind replaces the previous store's
         * goods.
         */
        private val goodsAdapter = OrderStoresPurchasedGoodsAdapter()

        init {
            viewBinding.rvStoresPurchasedGoodsList.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                isNestedScrollingEnabled = false
                adapter = goodsAdapter
            }
            viewBinding.root.onNoDoubleClickListener {
                // With no listener set, the click is dropped.
                currentItem()?.let { listener?.onRestaurantItemClick(it) }
            }
            goodsAdapter.setOrderStoresPurchasedGoodsListener(object : OrderStoresPurchasedGoodsListener {
                override fun onItemClickCallBack(bean: GoodsListBean) {
                    currentItem()?.let { listener?.onGoodItemClick(it, bean) }
                }
            })
        }

        /**
         * Reads the position at tap time. An unbound holder gives NO_POSITION, which getOrNull
         * turns into null, so the click is ignored.
         */
        private fun currentItem(): OrderStorePurchasedBean? = storesList.getOrNull(absoluteAdapterPosition)

        fun bind(data: OrderStorePurchasedBean) {
            viewBinding.ivStoresPurchasedItemPhoto.load(data.restaurantMiniPhoto, null, null, null)
            viewBinding.tvStoresPurchasedItemName.text = data.restaurantName
            viewBinding.tvStoresPurchasedItemTime.text = data.boughtInfo.getFTHtmlFormatValue()
            viewBinding.tvStoresPurchasedItemDesc.text = data.restaurantStateLabel
            // 没有评分时隐藏评分和描述
            viewBinding.gpStoresPurchasedStarAndDesc.visibility = if (data.rate == null) View.GONE else View.VISIBLE
            // Still updated when the rate is null; the group above is what hides it.
            viewBinding.vStoresPurchasedStarLevel.updateViewWithData(StarLevelModule(data.rate))
            val goods = data.getGoodsList1()
            // An empty goods list hides the strip, and the adapter below is still cleared along
            // with it.
            viewBinding.rvStoresPurchasedGoodsList.visibility = if (goods.isEmpty()) View.GONE else View.VISIBLE
            goodsAdapter.setNewData(goods)
        }
    }
}
