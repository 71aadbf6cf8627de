/*
 * Shows a fixed list of tip-fee options in a RecyclerView, giving each item its text and a
 * selected or unselected background chosen from that item's isSelected flag. The adapter never
 * changes the selection itself. It only passes clicks to the block registered through
 * setItemClickBlock. To move the highlight, the caller must update the items' flags and refresh
 * the adapter.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandTipsData
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.ErrandOrderTipFeeItemViewLayoutBinding

class ErrandTipsFeeAdapter(private val dataList: List<ErrandTipsData>):
    RecyclerView.Adapter<ErrandTipsFeeAdapter.Holder>() {
    /**
     * Stays null until setItemClickBlock is called, and until then clicks on items do nothing.
     */
    private var itemClickBlock:((ErrandTipsData)-> Unit) ?= null

    fun setItemClickBlock(block: (ErrandTipsData) -> Unit) {
        itemClickBlock = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ErrandOrderTipFeeItemViewLayoutBinding.inflate(parent.context.inflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = dataList[position]
        holder.bindData(data)
        // The listener is attached again on every bind and captures this position's data, so a
        // recycled holder reports the item it now shows, not an earlier one.
        holder.itemView.onNoDoubleClickListener {
            itemClickBlock?.invoke(data)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
    inner class Holder(val viewBinding: ErrandOrderTipFeeItemViewLayoutBinding): RecyclerView.ViewHolder(viewBinding.root) {
        fun bindData(data: ErrandTipsData) {
            val tvItemView = viewBinding.tvTipsFee
            // Comparing with true makes a null isSelected draw as unselected.
            tvItemView.background = if (data.isSelected== true) selectedBg else unSelectedBg
            tvItemView.text= data.displayText
        }

        /**
         * Each background is built lazily once per holder on its first bind, using
         * application-context colours. It is then reused for every item that holder displays.
         */
        private val selectedBg by lazy {
            shapeDrawable {
                setCornerRadius( (4f).dp2px())
                setColor(FTApplication.getApp().getCompatColor(R.color.color_E8FAFA))
                setStroke(0.6f.dp2px().toInt(), FTApplication.getApp().getCompatColor(R.color.color_13C2C2))
            }
        }

        private val unSelectedBg by lazy {
            shapeDrawable {
                setCornerRadius( (4f).dp2px())
                setColor(FTApplication.getApp().getCompatColor(R.color.color_F4F4F4))
                setStroke(0.6f.dp2px().toInt(), FTApplication.getApp().getCompatColor(R.color.color_EBEBEB))
            }
        }
    }
}
