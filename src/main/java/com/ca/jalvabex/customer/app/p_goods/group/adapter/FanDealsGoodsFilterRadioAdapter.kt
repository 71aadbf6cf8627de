/*
 * Draws filter items as rows of the radio item layout, while the base class keeps the selection.
 * getView inflates the row, getViewHolder wraps it in RadioViewHolder, and bindView shows the
 * name. A row is marked selected when its position string appears in mSelectedList. Apart from the
 * layout and holder type, the binding matches the list adapter.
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
class FanDealsGoodsFilterRadioAdapter(
    fanDealsFilterSelectedCallback: FanDealsFilterSelectedCallback?
) : BasicFanDealsGoodsFilterAdapter(fanDealsFilterSelectedCallback) {
    override fun getView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.fan_deals_goods_filter_radio_item_layout, parent, false)
    }

    override fun getViewHolder(view: View): RecyclerView.ViewHolder {
        return RadioViewHolder(view)
    }

    override fun bindView(viewHolder: RecyclerView.ViewHolder, data: Item?, position: Int) {
        // Null entries are not bound.
        if (data == null) return
        if (viewHolder is RadioViewHolder) {
            viewHolder.mNameTV.text = data.name
            // Row 0 is selected only when mSelectedList holds "0"; bold text and the view's
            // selected state both follow this lookup.
            val isSelected = mSelectedList.contains(position.toString())

            viewHolder.mNameTV.isSelected = mSelectedList.contains(position.toString())
            viewHolder.mNameTV.setTextStyleCompat(
                if (isSelected) {
                    TextStyleCompatEnum.BOLD
                } else {
                    TextStyleCompatEnum.NORMAL
                }
            )
        }
    }

    inner class RadioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The radio layout must provide an AppCompatTextView with id tv_name.
         */
        var mNameTV = itemView.findViewById<AppCompatTextView>(R.id.tv_name)
    }
}
