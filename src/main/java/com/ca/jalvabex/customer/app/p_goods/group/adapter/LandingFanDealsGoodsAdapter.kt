/*
 * Shows a list of goods in a RecyclerView, or a single empty-state row when setEmptyView has
 * stored one null entry. A null at index 0 makes getItemViewType choose the empty layout, whose
 * reset button calls onEmptyViewResetClicked. Each real bean fills both the left and right views
 * of a goods row. A tap on the whole row reports the bean with isAutoBuy false, and a tap from the
 * right view reports it with true. setNewData and setEmptyView replace the list and appendData
 * extends it, each followed by a full refresh.
 */
package com.ca.jalvabex.customer.app.p_goods.group.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.databinding.LandingFanDealsGoodsItemEmptyLayoutBinding
import com.ca.jalvabex.customer.databinding.LandingFanDealsGoodsItemLayoutBinding

class LandingFanDealsGoodsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemClickCallback: LandingFanDealsGoodsListClickCallback? = null

    /**
     * Nullable so that setEmptyView can store its placeholder; getAdapterData returns this same
     * list, so callers see later changes.
     */
    private val goodsList = mutableListOf<GoodsDetailsBean?>()

    fun setNewData(goodsList: List<GoodsDetailsBean>) {
        this.goodsList.clear()
        this.goodsList.addAll(goodsList)
        notifyDataSetChanged()
    }

    /**
     * Calling this after setEmptyView keeps the null at index 0, so the empty row stays first and
     * the appended goods follow it.
     */
    fun appendData(goodsList: List<GoodsDetailsBean>) {
        this.goodsList.addAll(goodsList)
        notifyDataSetChanged()
    }
    fun setEmptyView() {
        this.goodsList.clear()
        // A single null entry stands for the empty placeholder row
        goodsList.add(null)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == EMPTY_TYPE) {
            EmptyHolder(
                viewBinding = LandingFanDealsGoodsItemEmptyLayoutBinding.inflate(
                    parent.context.getInflater(),
                    parent,
                    false
                ),
            )
        }else {
            GoodsHolder(
                viewBinding = LandingFanDealsGoodsItemLayoutBinding.inflate(
                    parent.context.getInflater(),
                    parent,
                    false
                ),
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GoodsHolder) {
            holder.onBindViewHolder(position)
            if (goodsList.checkPosition(position)) {
                // The listener reads goodsList when tapped, using the position captured at this
                // bind, and reports the row tap as not auto-buy.
                holder.itemView.onNoDoubleClickListener {
                    itemClickCallback?.onGoodsItemClicked(goodsList[position], false)
                }
            }
        }else if (holder is EmptyHolder) {
            holder.onBindViewHolder()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // goodsList[0] is read for every position, which only works while the list is non-empty;
        // itemCount equals the list size, so no row is laid out when it is empty.
        return if (position == 0 && goodsList[0] == null) {
            EMPTY_TYPE
        }else {
            GOODS_TYPE
        }
    }

    override fun getItemCount(): Int {
        return goodsList.size
    }

    fun getAdapterData(): List<GoodsDetailsBean?> {
        return goodsList
    }

    fun setOnItemClickListener(itemClickCallback: LandingFanDealsGoodsListClickCallback?) {
        this.itemClickCallback = itemClickCallback
    }

    inner class GoodsHolder(private val viewBinding: LandingFanDealsGoodsItemLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun onBindViewHolder(position: Int) {
            // The same bean feeds both views; for a null entry neither view is bound and both keep
            // whatever they showed before.
            val leftData = goodsList[position]
            viewBinding.run {
                if (leftData != null) {
                    leftView.bindData(leftData)
                    // This trailing lambda is the only path that reports isAutoBuy true.
                    rightView.bindData(leftData) {
                        itemClickCallback?.onGoodsItemClicked(goodsList[position], true)
                    }
                }
            }
        }
    }

    inner class EmptyHolder(private val viewBinding: LandingFanDealsGoodsItemEmptyLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun onBindViewHolder() {
            viewBinding.run {
                tvResetFilter.onNoDoubleClickListener {
                    itemClickCallback?.onEmptyViewResetClicked()
                }
            }
        }
    }

    companion object {
        /**
         * These IDs only need to differ from each other; getItemViewType returns one and
         * onCreateViewHolder switches on it.
         */
        private const val GOODS_TYPE = 0x002

        private const val EMPTY_TYPE = 0x003
    }

}
