/*
 * Renders settlement charge rows, each with a title, an amount, an optional icon, an optional
 * struck-through original amount and an optional collapsible sub list of child rows. onCreateView
 * inflates a row, wires its tap handlers and styles the sub list panel. onBindView fills the texts
 * and picks which optional parts show, using the model at the same position. A tap on the title or
 * doubt tag passes the row's labelDesc to the block set through setOnChargeItemClickBlock, while a
 * tap on the amount or arrow toggles the sub list.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailAdditionalChargeSubListItemLayoutBinding
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.model.order.detail.OrderDetailChargeDoubtModel
import com.ca.jalvabex.model.order.detail.OrderDetailSettlementInfoModel
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

internal class OrderDetailAdditionalChargeListAdapter : AdapterLinearlayout.Adapter() {

    /**
     * Starts empty, so getItemCount reports 0 until setData runs.
     */
    var dataList: List<OrderDetailSettlementInfoModel> = mutableListOf()

    /**
     * The caller's list is kept by reference, not copied, and notifyDataSetChanged asks the owning
     * layout to rebuild its rows.
     */
    fun setData(data: List<OrderDetailSettlementInfoModel>) {
        dataList = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateView(parent: AdapterLinearlayout?, position: Int): View {
        val detailChargeItemView = LayoutInflater.from(parent?.context)
            .inflate(R.layout.order_detail_additional_charege_item_layout, null)
        // The model is captured when the view is created, so the tap handlers below act on that
        // row's data.
        val model = dataList[position]
        // If labelDesc is null, or no block has been set yet, the tap does nothing.
        val clickListener: (View) -> Unit = {
            model.labelDesc?.let { itemClickBlock?.invoke(it) }
        }
        detailChargeItemView.findViewById<View>(R.id.tv_title).onNoDoubleClickListener(clickBlock = clickListener)
        detailChargeItemView.findViewById<View>(R.id.iv_doubt_tag).onNoDoubleClickListener(clickBlock = clickListener)
        // Expands or collapses the sub list and flips the arrow state
        val arrowClickListener: (View) -> Unit = {
            detailChargeItemView.findViewById<AppCompatImageView>(R.id.iv_arrow).apply {
                isSelected = !isSelected
            }
            detailChargeItemView.findViewById<AdapterLinearlayout>(R.id.ll_sub_list).let {
                // Visibility is read back from the view itself, so each tap flips between shown
                // and gone, and INVISIBLE is treated as hidden and becomes VISIBLE.
                it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
        // The amount and the arrow share one toggle, and onBindView later sets whether the amount
        // is clickable based on whether the row has a sub list.
        detailChargeItemView.findViewById<View>(R.id.tv_amount).onNoDoubleClickListener(clickBlock = arrowClickListener)
        detailChargeItemView.findViewById<View>(R.id.iv_arrow).onNoDoubleClickListener(clickBlock = arrowClickListener)
        detailChargeItemView.findViewById<AdapterLinearlayout>(R.id.ll_sub_list).apply {
            // The transparent dividers, dp2px(12) tall, act as gaps before, between and after the
            // sub rows, so two sub rows get three gaps.
            setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_END)
            dividerDrawable = shapeDrawable {
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(12))
                setColor(getCompatColor(context, android.R.color.transparent))
            }
            // Gives the sub list a rounded, tinted panel that sets it apart from the parent row.
            background = shapeDrawable {
                setCornerRadius(dp2px(10F))
                setColor(ContextCompat.getColor(context, R.color.common_color_FBFBFB))
            }
        }
        return detailChargeItemView
    }

    override fun onBindView(parent: AdapterLinearlayout?, itemView: View?, position: Int) {
        // With no view there is nothing to bind, so the row is left as it was.
        if (itemView == null) return
        val model = dataList[position]
        itemView.findViewById<AppCompatTextView>(R.id.tv_title).apply {
            text = model.title
            // The title is tappable only when labelDesc exists, which matches the doubt tag shown
            // just below.
            isClickable =  model.labelDesc!= null
        }
        itemView.findViewById<AppCompatImageView>(R.id.iv_doubt_tag).apply {
            isGone = model.labelDesc == null
        }
        itemView.findViewById<AppCompatTextView>(R.id.tv_amount).apply {
            text = model.amount
        }
        itemView.findViewById<GlideImageViewCompat>(R.id.iv_charge_tag).apply {
            // The icon loads only for a non-blank rightIcon, and otherwise the view is gone so it
            // takes no space.
            if (model.rightIcon != null && model.rightIcon!!.isNotNullOrEmptyOrBlank()) {
                loadThumbnail(model.rightIcon)
                isVisible = true
            } else isGone = true
        }
        itemView.findViewById<AppCompatTextView>(R.id.tv_origin_amount).apply {
            model.originAmount?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                isVisible = true
                // The strike-through flag is OR-ed onto the existing paint flags, so other flags
                // stay set.
                this.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                text = it
            } ?: run {
                isGone = true
            }
        }
        val arrowView = itemView.findViewById<AppCompatImageView>(R.id.iv_arrow)
        val subListView = itemView.findViewById<AdapterLinearlayout>(R.id.ll_sub_list)
        // If nextList has items, a new SubListAdapter is set and the list starts collapsed on
        // every bind, so three children stay hidden until the arrow is tapped. If nextList is null
        // or empty, the arrow is hidden and the amount cannot be tapped.
        model.nextList?.takeIf { it.isNotEmpty() }?.let {
            arrowView.isVisible = true
            subListView.isGone = true
            subListView.adapter = SubListAdapter(it)
            itemView.findViewById<AppCompatTextView>(R.id.tv_amount).isClickable = true
        } ?: run {
            arrowView.isGone = true
            subListView.isGone = true
            itemView.findViewById<AppCompatTextView>(R.id.tv_amount).isClickable = false
        }
    }

    /**
     * Shows only the title and amount of each child model, and ignores the child's icon, original
     * amount and own nextList.
     */
    private class SubListAdapter(private val subList: List<OrderDetailSettlementInfoModel>) : AdapterLinearlayout.Adapter() {
        override fun getItemCount(): Int = subList.size

        override fun onCreateView(parent: AdapterLinearlayout, position: Int): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.order_detail_additional_charge_sub_list_item_layout, null)
        }

        override fun onBindView(parent: AdapterLinearlayout?, itemView: View, position: Int) {
            // A binding is rebuilt from the view on every bind, and no binding is stored.
            val binding = OrderDetailAdditionalChargeSubListItemLayoutBinding.bind(itemView)
            val model = subList[position]
            binding.ivSubItemTitle.text = model.title
            binding.ivSubItemAmount.text = model.amount
        }
    }

    /**
     * The tap lambdas read this field at tap time, so a block set after rows exist still takes
     * effect, while a null field ignores taps.
     */
    private var itemClickBlock: ((OrderDetailChargeDoubtModel) -> Unit)? = null

    fun setOnChargeItemClickBlock(block: (OrderDetailChargeDoubtModel) -> Unit) {
        this.itemClickBlock = block
    }
}
