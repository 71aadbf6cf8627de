/*
 * Lists selectable time slots, showing the chosen slot through its selected state and a check
 * icon. updateData stores the given list itself, and notifyViewChanged writes isSelected into it,
 * so the caller's items reflect the choice. Tapping an unselected slot clears every other slot,
 * rebinds all rows and then passes the slot to the block set by setOnDayTimeItemClickBlock.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandOrderTimeItemData
import com.ca.jalvabex.customer.databinding.ErrandOrderSelectTimeItemLayoutBinding

class ErrandSelectTimeAdapter : RecyclerView.Adapter<ErrandSelectTimeAdapter.SelectTimeViewHolder>() {
    private var block: ((ErrandOrderTimeItemData) -> Unit)? = null

    /**
     * Null until updateData is called, and getItemCount then returns zero.
     */
    private var dataList: MutableList<ErrandOrderTimeItemData>? = null
    fun updateData(dataList: MutableList<ErrandOrderTimeItemData>?) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectTimeViewHolder {
        return ErrandOrderSelectTimeItemLayoutBinding.inflate(parent.context.getInflater(), parent, false).let {
            SelectTimeViewHolder(it)
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: SelectTimeViewHolder, position: Int) {
        val timeData = dataList?.get(position) ?: return
        holder.viewBinding.tvSelectTime.let {
            it.text = timeData.time
            it.isSelected = (timeData.isSelected ?: false)
        }
        if (timeData.isSelected == true) {
            // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected rows
            // keep the same layout.
            holder.viewBinding.ivSelect.visibility = View.VISIBLE
        } else {
            holder.viewBinding.ivSelect.visibility = View.INVISIBLE
        }

        holder.itemView.let {
            it.isSelected = (timeData.isSelected ?: false)
            it.onNoDoubleClickListener {
                // Tapping the current slot is ignored; otherwise the flags change before the block
                // is called.
                if (!it.isSelected) {
                    notifyViewChanged(position)
                    block?.invoke(timeData)
                }
            }
        }
    }

    private fun notifyViewChanged(position: Int) {
        dataList?.forEach { dataItem ->
            val targetPos = dataList?.indexOf(dataItem)
            // Only the item whose index matches the tapped position stays selected. With four
            // slots and a tap on position 1, only item 1 ends true.
            dataItem.isSelected = targetPos == position
        }
        notifyDataSetChanged()
    }

    fun setOnDayTimeItemClickBlock(block: ((ErrandOrderTimeItemData) -> Unit)?) {
        this.block = block
    }

    inner class SelectTimeViewHolder(val viewBinding: ErrandOrderSelectTimeItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // The text colour comes from a colour state list set once per holder, which can follow
            // the isSelected state set during binding.
            viewBinding.tvSelectTime.setTextColor(viewBinding.root.context.getColorStateList(R.color.errand_order_time_item_color_selector))
        }
    }
}
