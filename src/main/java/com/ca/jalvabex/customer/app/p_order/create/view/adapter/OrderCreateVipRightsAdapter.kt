/*
 * Lists VIP rights in a RecyclerView, one row per PreVipRightsData. updateVipRightsList replaces
 * the adapter's private list and redraws every row, and the item count and binding read that list
 * by position. Each holder paints its number badge with a gradient once when created, and each
 * bind copies the item's four texts into the row.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.adapter

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.model.PreVipRightsData
import com.ca.jalvabex.customer.databinding.OrderCreateVipRightsItemLayoutBinding

class OrderCreateVipRightsAdapter :
    RecyclerView.Adapter<OrderCreateVipRightsAdapter.Holder>() {
    private val vipRightsList = mutableListOf<PreVipRightsData>()

    /**
     * Empty input leaves the list empty, and the full notify makes every row rebind.
     */
    fun updateVipRightsList(list: List<PreVipRightsData>) {
        vipRightsList.clear()
        if (list.isNotEmpty()) {
            vipRightsList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * There is only one layout, so the view type is a constant, distinct from the coupon package
     * adapter's 0.
     */
    override fun getItemViewType(position: Int) = TYPE_VIEW_RIGHTS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            OrderCreateVipRightsItemLayoutBinding.inflate(
                parent.context.getInflater(),
                parent,
                false
            )
        return Holder(binding)
    }

    override fun getItemCount() = vipRightsList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBindViewHolder(position)
    }

    inner class Holder(private val viewBinding: OrderCreateVipRightsItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // This is a left-to-right linear gradient between two brown tones with 2dp corners. It
            // is built in init because it does not change per item.
            viewBinding.tvRightsNum.background = shapeDrawable {
                cornerRadius = 2F.dp2px()
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                gradientType = GradientDrawable.LINEAR_GRADIENT
                colors =
                    intArrayOf(
                        viewBinding.root.context.getCompatColor(R.color.color_CC8539),
                        viewBinding.root.context.getCompatColor(R.color.color_B56E31)
                    )
                shape = GradientDrawable.RECTANGLE
            }
        }

        fun onBindViewHolder(position: Int) {
            val data = vipRightsList[position]
            viewBinding.tvRightsNum.text = data.subheading
            viewBinding.tvVipRightTitle.text = data.detailTitle
            // The description and amount go through getFTHtmlFormatValue before display, while the
            // subheading and title are set as they come.
            viewBinding.tvRightsDesc.text = data.detailDesc.getFTHtmlFormatValue()
            viewBinding.tvRightsDiscount.text = data.detailAmount.getFTHtmlFormatValue()
        }
    }

    companion object {
        private const val TYPE_VIEW_RIGHTS = 1
    }
}
