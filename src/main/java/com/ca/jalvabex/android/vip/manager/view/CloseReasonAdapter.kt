/*
 * Shows a single-choice list of cancellation reasons, keeping each row's selection and typed
 * detail in the data items themselves. At bind time each holder gets two callbacks: a tap selects
 * that row, clears the rest, rebinds the list and then notifies the listener; an edit writes the
 * text into that row's reasonContent. getSelectedData reads the choice back from the same items.
 */
package com.ca.jalvabex.android.vip.manager.view

import android.view.ViewGroup
import android.text.Editable
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.getSafeValue
import ca.jalvabex.android.login.databinding.VipManagerCloseSubscribeReasonItemLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.model.vip.VipCancelSubscribeReasonData

internal class CloseReasonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemChildClickListener: OnItemChildClickListener? = null

    private val dataList: MutableList<VipCancelSubscribeReasonData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = VipManagerCloseSubscribeReasonItemLayoutBinding.inflate(parent.context.getInflater(), parent, false)
        return CloseReasonViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList.getSafeValue(position)
        if (data != null && holder is CloseReasonViewHolder) {
            holder.bindData(data)
            holder.setOnSelectChangedBlock {
                setOnSelected(position = position)
                itemChildClickListener?.onItemChildClick(position = position)
            }
            holder.setOnTextChangedBlock {
                setReasonContent(it, position)
            }
        }
    }

    /**
     * Only the tapped index ends up selected, e.g. tapping 2 of four rows clears 0, 1 and 3; the
     * full rebind redraws every icon and detail field.
     */
    private fun setOnSelected(position: Int) {
        dataList.forEachIndexed { index, item ->
            item.isSelected = position == index
        }
        notifyDataSetChanged()
    }

    /**
     * Empty or null text is stored as null, so a cleared field reads the same as an untouched one.
     */
    private fun setReasonContent(e: Editable?, position: Int) {
        if (e != null && e.isNotEmpty()) {
            dataList[position].reasonContent = e.toString()
        } else {
            dataList[position].reasonContent = null
        }
    }

    /**
     * First selected item, or null when no item is selected.
     */
    fun getSelectedData(): VipCancelSubscribeReasonData? {
        dataList.forEach {
            if (it.isSelected) {
                return it
            }
        }
        return null
    }

    fun setNewData(dataList: List<VipCancelSubscribeReasonData>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener) {
        this.itemChildClickListener = listener
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(position: Int)
    }
}
