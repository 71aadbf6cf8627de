/*
 * Draws filter items as rows of the list item layout, while the selection state lives in the base
 * class. getView inflates the row, getViewHolder wraps it in ListViewHolder, and bindView shows
 * the item name. A row counts as selected when its position string is in mSelectedList. This
 * adapter differs from the radio adapter only in its layout and holder class.
 */
package com.ca.jalvabex.customer.app.p_goods.group.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_goods.group.dialog.FanDealsFilterSelectedCallback
import com.ca.jalvabex.customer.app.p_goods.group.model.Item
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

@Suppress("DEPRECATION")
class FanDealsGoodsFilterListAdapter(
    fanDealsFilterSelectedCallback: FanDealsFilterSelectedCallback?
) : BasicFanDealsGoodsFilterAdapter(fanDealsFilterSelectedCallback) {

    override fun getView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.fan_deals_goods_filter_list_item_layout, parent, false)
    }

    override fun getViewHolder(view: View): RecyclerView.ViewHolder {
        return ListViewHolder(view)
    }

    override fun bindView(viewHolder: RecyclerView.ViewHolder, data: Item?, position: Int) {
        // Null entries are not bound.
        if (data == null) return
        if (viewHolder is ListViewHolder) {
            viewHolder.mNameTV.text = data.name
            // Position 3 counts as selected only when mSelectedList holds the string "3".
            val isSelected = mSelectedList.contains(position.toString())

            // The selected state lets state-based drawables or colours in the row react, and the
            // font weight switches to bold to match.
            viewHolder.mNameTV.isSelected = isSelected
            viewHolder.mNameTV.setTextStyleCompat(
                if (isSelected) {
                    TextStyleCompatEnum.BOLD
                } else {
                    TextStyleCompatEnum.NORMAL
                }
            )
        }
    }

    inner class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The row layout must contain an AppCompatTextView with id tv_name.
         */
        var mNameTV = itemView.findViewById<AppCompatTextView>(R.id.tv_name)
    }

}
