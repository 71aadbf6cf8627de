/*
 * Shows a list of category filter beans, one LandingFanDealsFilterItemView per row, and reports
 * taps as a position and bean pair. setNewData replaces the adapter's own copy of the list and
 * redraws everything. The callback can be set at any time, because each row reads it only when
 * tapped.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsGoodsFilterBean

class FanDealsCategoryFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val filterList = mutableListOf<FanDealsGoodsFilterBean>()

    private var itemClick: ((Int, FanDealsGoodsFilterBean) -> Unit)? = null


    /**
     * Copies the entries into filterList, so later changes to the caller's list are not seen.
     * Every row rebinds, with no item animations.
     */
    fun setNewData(data: List<FanDealsGoodsFilterBean>) {
        filterList.clear()
        filterList.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(itemClick: (Int, FanDealsGoodsFilterBean) -> Unit) {
        this.itemClick = itemClick

    }

    /**
     * Every position gets the same holder type, since viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterHolder(LandingFanDealsFilterItemView(parent.context))
    }

    override fun getItemCount(): Int = filterList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilterHolder -> {
                holder.bindViewHolder(position)
                // The listener is attached again on every bind and reports the position it was
                // bound with, together with the bean at that index.
                holder.itemView.onNoDoubleClickListener {
                    itemClick?.invoke(position, filterList[position])

                }
            }
        }
    }

    /**
     * Inner class, so it can read the adapter's filterList directly.
     */
    inner class FilterHolder(private val view: LandingFanDealsFilterItemView) : RecyclerView.ViewHolder(view) {
        fun bindViewHolder(position: Int) {
            val bean = filterList[position]
            view.updateViewWithData(bean)

        }
    }
}
