/*
 * Lists discount goods in a RecyclerView, keeping its own list that setNewData replaces in full.
 * Each holder binds a photo, a name, a price, a struck-through old price and an optional discount
 * label. Taps go to the listener with the item at the holder's position at tap time. Taps are
 * dropped when that position is NO_POSITION.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ui.image.defaultGoodsImageRequestOptions
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.model.DiscountProductBlockDataBean
import com.ca.jalvabex.customer.databinding.ItemHomeRecommendGoodsBinding

internal class RecommendGoodsListAdapter
    : RecyclerView.Adapter<RecommendGoodsListAdapter.RecommendRestaurantsViewHolder>() {

    // Copied from the caller in setNewData, so later edits to the caller's list do not show until
    // the next call.
    private val dataList: MutableList<DiscountProductBlockDataBean.GoodsListBean> = mutableListOf()
    private var clickListener: RecommendGoodsAdapterClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendRestaurantsViewHolder {
        val convertView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_recommend_goods, parent, false)
        return RecommendRestaurantsViewHolder(convertView)
    }

    override fun onBindViewHolder(holder: RecommendRestaurantsViewHolder, position: Int) {
        val data = dataList[position]
        holder.bindData(data)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // Clears and then copies, then redraws every row. An empty list leaves no rows.
    fun setNewData(newData: MutableList<DiscountProductBlockDataBean.GoodsListBean>) {
        dataList.clear()
        dataList.addAll(newData)
        notifyDataSetChanged()
    }

    fun setRecommendGoodsClickListener(listener: RecommendGoodsAdapterClickListener) {
        clickListener = listener
    }

    inner class RecommendRestaurantsViewHolder internal constructor(itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        /**
         * Attached once per holder. The position is read at click time, so the tap matches
         * whatever item the holder is showing now.
         */
        init {
            itemView.onNoDoubleClickListener { v: View? ->
                val pos = absoluteAdapterPosition
                if (pos != RecyclerView.NO_POSITION) clickListener?.onItemClick(dataList[pos])
            }
        }

        fun bindData(goodBean: DiscountProductBlockDataBean.GoodsListBean) {
            // Re-binds the existing item view on each call, without inflating a new one.
            val itemDataBinding = ItemHomeRecommendGoodsBinding.bind(itemView)
            itemDataBinding.run{
                recommendGoodsPhoto.loadThumbnail(url = goodBean.photo,options = defaultGoodsImageRequestOptions)
                recommendGoodsName.text = goodBean.name
                recommendGoodsPrice.setPrice(goodBean.currency,goodBean.price)
                recommendGoodsDashPrice.run {
                    // The currency is put right before the old price with no space between them.
                    text = goodBean.currency+goodBean.dashPrice
                    // OR keeps the TextView's other paint flags, and adding strike-through again
                    // on rebind changes nothing.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                recommendGoodsDiscount.run {
                    // GONE hides the label and frees its space when the discount text has no
                    // value.
                    visibility = if(goodBean.goodOffStr.isHaveValue())View.VISIBLE else View.GONE
                    text = goodBean.goodOffStr
                }
            }
        }
    }
}
