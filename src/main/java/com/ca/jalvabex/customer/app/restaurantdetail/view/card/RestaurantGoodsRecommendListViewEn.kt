/*
 * Shows a titled horizontal strip of recommended goods and forwards taps on a card, its plus sign
 * and its minus sign to one outer listener. The outer view owns goodsList and couldCommitOrder,
 * and the inner adapter reads both on every bind, so a change appears only after
 * notifyDataSetChanged. updateViewWithData replaces the list and the ordering flag.
 * updateGoodsListByShopCart keeps the same list and passes it, with the cart, to
 * updateGoodsListNum before redrawing.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ca.jalvabex.customer.app.restaurantdetail.ktx.updateGoodsListNum
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getStartLocation

/**
 * 餐厅页（英文）商品列表头部的推荐商品：标题加横向商品列表，每个商品可点开详情、加购、减购；购物车变化后刷新数量。
 */
class RestaurantGoodsRecommendListViewEn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * onPlusSignClick also receives the location that getStartLocation computes for the tapped
     * plus view, not just the bean.
     */
    interface OnGoodsItemViewClickListener {
        fun onItemClick(bean: GoodsDetailsBean)

        fun onPlusSignClick(bean: GoodsDetailsBean, startLocation: IntArray)

        fun onMinusSignClick(bean: GoodsDetailsBean)
    }

    private val titleView = TextView(context)
    private val goodsListView = RecyclerView(context)
    private val goodsAdapter = GoodsAdapter()
    /**
     * While this is null, taps on the cards are dropped.
     */
    private var listener: OnGoodsItemViewClickListener? = null
    private var goodsList: List<GoodsDetailsBean> = emptyList()
    /**
     * Copied into every card model at bind time; a null model resets it to true.
     */
    private var couldCommitOrder = true

    init {
        orientation = VERTICAL
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(goodsListView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        goodsListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        goodsListView.adapter = goodsAdapter
    }

    fun setOnGoodsItemViewClickListener(listener: OnGoodsItemViewClickListener?) {
        this.listener = listener
    }

    /**
     * 没有推荐商品时整块隐藏
     */
    fun updateViewWithData(data: RestaurantGoodsRecommendListViewEnModel?) {
        // A null model and a null goods list both give an empty list, which hides the block; the
        // title is still assigned and may be null.
        goodsList = data?.goodsDataList.orEmpty()
        couldCommitOrder = data?.isCouldCommitOrder ?: true
        visibility = if (goodsList.isEmpty()) View.GONE else View.VISIBLE
        titleView.text = data?.title
        // A full redraw: the adapter does no diffing, so every card rebinds.
        goodsAdapter.notifyDataSetChanged()
    }

    /**
     * 购物车更新后，按购物车里的数量刷新推荐商品的已选数量
     */
    fun updateGoodsListByShopCart(data: MiniShopCartBeanWrapper) {
        // Without a cart bean nothing is updated and no redraw happens.
        val miniShopCartBean = data.miniShopCartBean ?: return
        goodsList.updateGoodsListNum(miniShopCartBean)
        goodsAdapter.notifyDataSetChanged()
    }

    private inner class GoodsAdapter : RecyclerView.Adapter<GoodsAdapter.Holder>() {

        inner class Holder(val itemViewEn: RestaurantGoodsRecommendViewEn) : RecyclerView.ViewHolder(itemViewEn)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(RestaurantGoodsRecommendViewEn(parent.context))

        override fun getItemCount(): Int = goodsList.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.itemViewEn.updateViewWithData(RestaurantGoodsRecommendViewEnModel(goodsList[position], couldCommitOrder))
            // A new click bridge is set on each bind. It reads listener at tap time, so a listener
            // set after binding still receives the taps.
            holder.itemViewEn.setOnRecommendViewEnClickListener(object :
                RestaurantGoodsRecommendViewEn.RecommendViewEnClickListener {
                override fun onItemClick(goodsData: GoodsDetailsBean) {
                    listener?.onItemClick(goodsData)
                }

                override fun onPlusSignClick(view: View, goodsData: GoodsDetailsBean) {
                    // The tapped plus view is converted to a start location here, before it
                    // reaches the outer listener.
                    listener?.onPlusSignClick(goodsData, view.getStartLocation(context))
                }

                override fun onMinusSignClick(goodsData: GoodsDetailsBean) {
                    listener?.onMinusSignClick(goodsData)
                }
            })
        }
    }
}
