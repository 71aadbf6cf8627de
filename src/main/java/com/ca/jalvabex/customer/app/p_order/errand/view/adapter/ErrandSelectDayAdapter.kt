/*
 * Lists selectable days, one of which is marked selected. updateData keeps the caller's list
 * itself rather than a copy, so notifyViewChanged writes isSelected straight into the caller's
 * items. Tapping an unselected row marks only that row as selected, redraws every row and then
 * hands the day to the block. The selected state drives the text colour selector set on each
 * holder and switches the text between bold and normal.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandOrderDayItemData
import com.ca.jalvabex.customer.databinding.ErrandOrderSelectDayItemLayoutBinding
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

class ErrandSelectDayAdapter :
    RecyclerView.Adapter<ErrandSelectDayAdapter.SelectDayViewHolder>() {

    private var block: ((ErrandOrderDayItemData) -> Unit)? = null

    /**
     * Null until updateData is called; getItemCount then reports zero.
     */
    private var dataList: MutableList<ErrandOrderDayItemData>? = null

    fun updateData(dataList: MutableList<ErrandOrderDayItemData>?) {
        this.dataList = dataList
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectDayViewHolder {
        return ErrandOrderSelectDayItemLayoutBinding.inflate(parent.context.getInflater(), parent, false).let {
            SelectDayViewHolder(it)
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: SelectDayViewHolder, position: Int) {
        val dayData = dataList?.get(position) ?: return
        holder.viewBinding.tvSelectTimeDay.let {
            it.text = dayData.day
            // A null isSelected counts as not selected.
            it.isSelected = (dayData.isSelected ?: false)
            it.setTextStyleCompat(if (dayData.isSelected == true) TextStyleCompatEnum.BOLD else TextStyleCompatEnum.NORMAL)
        }

        holder.itemView.let {
            it.isSelected = (dayData.isSelected ?: false)

            it.onNoDoubleClickListener {
                // Tapping the day that is already selected is ignored.
                if (!it.isSelected) {
                    // Flags are updated before the block runs, so the block sees the new
                    // selection.
                    notifyViewChanged(position)
                    block?.invoke(dayData)
                }
            }
        }
    }

    private fun notifyViewChanged(position: Int) {
        dataList?.forEach { dataItem ->
            val targetPos = dataList?.indexOf(dataItem)
            // An item is selected exactly when its index equals the clicked position. With three
            // days and a tap on position 2, items 0 and 1 become false and item 2 true.
            dataItem.isSelected = targetPos == position
        }
        notifyDataSetChanged()
    }

    fun setOnDayItemClickBlock(block: ((ErrandOrderDayItemData) -> Unit)?) {
        this.block = block
    }

    inner class SelectDayViewHolder(val viewBinding: ErrandOrderSelectDayItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            viewBinding.tvSelectTimeDay.setTextColor(viewBinding.root.context.getColorStateList(R.color.order_confirm_delivery_time_dialog_day_item_title_color_selector))
        }
    }
}
