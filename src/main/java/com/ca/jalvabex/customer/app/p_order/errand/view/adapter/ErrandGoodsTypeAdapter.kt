/*
 * Shows goods types as a single-choice list of chips. updateData copies each incoming item into a
 * new ErrandItemTypesData, so isSelected changes made here stay inside the adapter. Binding takes
 * up an item already marked selected, and clicks move the selection through notifyViewChanged,
 * which clears the old item, marks the new one and reports it to the click block.
 * currentSelectedPosition is the shared state that getSelectedData reads.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandItemTypesData
import com.ca.jalvabex.customer.databinding.ErrandOrderGoodsTypeItemLayoutBinding

class ErrandGoodsTypeAdapter : RecyclerView.Adapter<ErrandGoodsTypeAdapter.GoodsTypeViewHolder>() {

    private var dataList = mutableListOf<ErrandItemTypesData>()
    private var onClickBlock: ((ErrandItemTypesData) -> Unit)? = null
    /**
     * Index of the chosen item; null until an item is bound as selected or clicked.
     */
    private var currentSelectedPosition: Int? = null

    fun setOnItemClickBlock(block: ((ErrandItemTypesData) -> Unit)?) {
        this.onClickBlock = block
    }

    fun getSelectedData(): ErrandItemTypesData? {
        // A null or negative position gives null rather than an index lookup.
        return currentSelectedPosition?.takeIf { it >= 0 }?.let { dataList[it] }
    }

    fun updateData(dataList: List<ErrandItemTypesData>) {
        this.dataList.clear()
        this.dataList.addAll(dataList.map {
            ErrandItemTypesData(it.code, it.name, it.isSelected)
        })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsTypeViewHolder {
        val viewBinding = ErrandOrderGoodsTypeItemLayoutBinding.inflate(parent.context.getInflater(), parent, false)
        return GoodsTypeViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: GoodsTypeViewHolder, position: Int) {
        val data = dataList[position]
        // An item that arrives already selected becomes the current selection and is passed to the
        // block when it is bound, before any click.
        if (data.isSelected) {
            this.currentSelectedPosition = holder.bindingAdapterPosition
            onClickBlock?.invoke(dataList[holder.bindingAdapterPosition])
        }
        holder.bindData(data)
        holder.itemView.onNoDoubleClickListener {
            notifyViewChanged(holder.bindingAdapterPosition)
        }
    }

    private fun notifyViewChanged(clickPosition: Int) {
        // Clicking the item that is already selected changes nothing and fires no callback.
        if (currentSelectedPosition != null && currentSelectedPosition == clickPosition) return
        if (currentSelectedPosition != null) {
            // getOrNull skips clearing when the stored index lies past the end of the current
            // list.
            dataList.getOrNull(currentSelectedPosition!!)?.isSelected = false
            notifyItemChanged(currentSelectedPosition!!)
        }
        dataList[clickPosition].isSelected = true
        currentSelectedPosition = clickPosition
        notifyItemChanged(clickPosition)
        // The block runs only after the flags and redraws are queued, so getSelectedData already
        // returns the new item inside it.
        onClickBlock?.invoke(dataList[clickPosition])
    }

    inner class GoodsTypeViewHolder(val viewBinding: ErrandOrderGoodsTypeItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bindData(data: ErrandItemTypesData) {
            with(viewBinding.tvErrandType) {
                text = data.name
                background = if (data.isSelected == true) selectedBg else normalBg
            }
        }

        /**
         * Each holder has its own backgrounds, both with 6dp corners: normalBg is built on first
         * use, selectedBg when the holder is created, and only selectedBg adds a 0.5dp stroke.
         */
        private val normalBg by lazy {
            shapeDrawable {
                setColor(viewBinding.root.context.getCompatColor(R.color.color_F8F8F8))
                setCornerRadius(6.dp2px().toFloat())
            }
        }

        private val selectedBg = shapeDrawable {
            with(viewBinding.root.context!!) {
                setColor(getCompatColor(R.color.color_E8FAFA))
                setCornerRadius(6.dp2px().toFloat())
                setStroke(0.5f.dp2px().toInt(), getCompatColor(R.color.color_13C2C2))
            }
        }
    }

}
