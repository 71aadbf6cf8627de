/*
 * Binds one normal filter row of a multi-type list: the filter's name plus a three-column grid of
 * its options. Each bind builds a new grid adapter over a copy of the item list. The copy still
 * holds the same item objects, so flags set through the grid are the filter's own flags. Tapping
 * an option enforces single choice for radio filters, redraws, and tells the listener. The arrow
 * reports the row position so the row can be unfolded.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.ChRestaurantAllFilterItemAdapter
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.ChRestaurantFilterClickListener
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterTypeBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 筛选弹窗中的普通（单选/多选）筛选行：标题加按钮网格
 */
class RestaurantFilterNormalProvider : BaseItemProvider<ChRestaurantFilterTypeBean, RestaurantFilterNormalProvider.Holder>() {

    var listener: ChRestaurantFilterClickListener? = null

    override fun viewType(): Int = ChRestaurantFilterTypeBean.NORMAL_TYPE

    override fun layout(): Int = R.layout.item_restaurant_filter_normal

    override fun convert(holder: Holder, typeBean: ChRestaurantFilterTypeBean, position: Int) {
        val filterData = typeBean.data
        holder.name.text = filterData.name
        val items = filterData.itemListBean
        // The grid's layout manager is set once in createViewHolder, so only the adapter changes
        // when a recycled holder is rebound.
        holder.recyclerView.adapter = ChRestaurantAllFilterItemAdapter(items.toMutableList()) { item, _ ->
            // 单选：选中一项时取消同组其它项
            if (filterData.isRadio() && item.isSelected()) {
                // Compares by identity, so every other item object is cleared even if it equals
                // the tapped one.
                items.filter { it !== item }.forEach { it.isSelected = false }
                holder.recyclerView.adapter?.notifyDataSetChanged()
            } else {
                // A radio tap that leaves the item unselected, or any multi-choice tap, redraws
                // only that one cell.
                holder.recyclerView.adapter?.notifyItemChanged(items.indexOf(item))
            }
            listener?.onNormalProviderClick()
        }
        holder.arrowIcon.onNoDoubleClickListener {
            // Sends the position that was given to convert, and the panel redraws that row.
            listener?.onUnfoldIconClick(position)
        }
    }

    override fun createViewHolder(view: View): Holder {
        return Holder(view).apply {
            recyclerView.layoutManager = GridLayoutManager(view.context, SPAN_COUNT)
        }
    }

    fun setChRestaurantFilterClickListener(listener: ChRestaurantFilterClickListener) {
        this.listener = listener
    }

    class Holder(view: View) : BaseViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_restaurant_filter_name)
        val arrowIcon: View = view.findViewById(R.id.item_restaurant_filter_arrow_icon)
        val recyclerView: RecyclerView = view.findViewById(R.id.item_restaurant_filter_rv)
    }

    private companion object {
        const val SPAN_COUNT = 3
    }
}
