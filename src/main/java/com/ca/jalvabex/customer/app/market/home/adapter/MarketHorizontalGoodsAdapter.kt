/*
 * Shows a horizontal list of goods cards, each with a photo, name, price, struck-through original
 * price, add-to-cart control and special icon. The backing list is passed in and replaced through
 * setNewData, while the listener and couldCommitOrder are set from outside and read on each bind.
 * Both settings reach every card through MarketRestHomeAddGoodsLayout.bindData, and the listener
 * also receives whole-card clicks. Those clicks report the add control's start location.
 */
package com.ca.jalvabex.customer.app.market.home.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.widgets.image.GlideImageView
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.model.MarketRestStaggeredGoodsTypeBean
import com.ca.jalvabex.customer.app.market.home.widgets.MarketRestHomeAddGoodsLayout
import com.ca.jalvabex.customer.app.p_goods.common.widgets.GoodsSpecialIconWidget
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.ktl.getStartLocation
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.utils.phone.ScreenUtil

import org.jetbrains.anko.sdk27.coroutines.onClick

class MarketHorizontalGoodsAdapter(private val goodsData: MutableList<MarketRestStaggeredGoodsTypeBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Optional; when it is null, card clicks and add-control callbacks have nowhere to go.
     */
    private var listener: OnGoodsViewClickListener? = null
    /**
     * Read only in onBindViewHolder, so a change shows on cards bound after it unless the caller
     * also notifies the adapter.
     */
    private var couldCommitOrder = true

    fun setCouldCommitOrder(couldCommitOrder: Boolean) {
        this.couldCommitOrder = couldCommitOrder
    }

    fun setListener(goodsViewClickListener: OnGoodsViewClickListener) {
        listener = goodsViewClickListener
    }

    /**
     * Returns the backing list itself, not a copy, so edits made through it change what the
     * adapter shows without any notify call.
     */
    fun getData() = goodsData
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.market_rest_home_horizontal_goods_item_layout, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // An item whose goodsItemData is null binds nothing, so a recycled holder keeps
            // whatever the last bound card showed.
            val goodsItemData: GoodsDetailsBean? = goodsData[position].goodsItemData
            goodsItemData?.let { it ->
                holder.ivGoods.setErrorHolder(R.mipmap.ph_goods)
                        .setPlaceHolder(R.mipmap.ph_goods)
                        .setOverrideWith(ScreenUtil.getScreenWidthPx(holder.itemView.context))
                        .setOverrideHeight(Utils.dip2px(holder.itemView.context, 282f))
                        .loadImageByUrl(it.photo)
                holder.tvGoodsName.text = it.name
                holder.tvGoodsPrice.text = it.realPrice
                holder.tvGoodsDashPrice.text = it.displayDashPrice
                // Strike-through is added to the existing paint flags, keeping the others.
                holder.tvGoodsDashPrice.paint?.let { p -> p.flags = p.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                // The strike-through flag stays on the paint, but the view is hidden when there is
                // no original price to show.
                holder.tvGoodsDashPrice.isVisible = !it.displayDashPrice.isNullOrEmpty()
                // Passes position and couldCommitOrder so the add control can report which card it
                // belongs to and whether ordering is allowed.
                holder.addGoodsView.bindData(it, position, couldCommitOrder, listener)
                // Set on every bind and replacing the earlier handler, so the click always reports
                // the goods and position of the current binding.
                holder.itemView.onClick { _ ->
                    val startLocation = holder.addGoodsView.getStartLocation(holder.itemView.context)
                    listener?.onGoodsItemViewClick(holder.itemView, it, position, startLocation)
                }
                holder.goodsSpecialIcon.bindData(it.specialIconUrl)
            }
        }
    }

    override fun getItemCount() = goodsData.size

    fun setNewData(data: List<MarketRestStaggeredGoodsTypeBean>) {
        // Clears and copies into the backing list, then redraws everything, with no per-item
        // change animation.
        goodsData.clear()
        goodsData.addAll(data)
        notifyDataSetChanged()
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivGoods: GlideImageView = itemView.findViewById(R.id.iv_goods)
        val tvGoodsName: AppCompatTextView = itemView.findViewById(R.id.tv_goods_name)
        val tvGoodsPrice: AppCompatTextView = itemView.findViewById(R.id.tv_goods_price)
        val tvGoodsDashPrice: AppCompatTextView = itemView.findViewById(R.id.tv_goods_dash_price)
        val addGoodsView: MarketRestHomeAddGoodsLayout = itemView.findViewById(R.id.add_goods_view)
        val goodsSpecialIcon: GoodsSpecialIconWidget = itemView.findViewById(R.id.goods_special_icon)
    }


}
