/*
 * Lists the action buttons of the finished status. Each button gets its title, colour and icon
 * from StatusBtnAdapter, and only the contact-delivery button can show a red dot. An evaluate
 * button with tag text gets a bubble view, placed through the shared BubbleOverlayController at
 * the item's position, and tapping that bubble fires the same click callback as the button. Every
 * other item has the bubble at its position hidden. setNewData clears the controller before it
 * replaces the list and redraws.
 */
package com.ca.jalvabex.android.orders.detail.views.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.order.databinding.OrderDetailFinishedStatusInfoOptionButtonItemLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.orders.detail.views.widgets.BubbleOverlayController
import com.ca.jalvabex.android.orders.detail.views.widgets.OrderDetailOptionButtonBubbleLayout
import com.ca.jalvabex.model.order.detail.OrderDetailStatusOptButton

/**
 * 订单详情完成态的操作按钮网格：图标、文字、红点，评价按钮的积分角标画在列表的气泡层上
 */
class StatusSimpleButtonAdapter(
    private val controller: BubbleOverlayController
) : RecyclerView.Adapter<StatusSimpleButtonAdapter.Holder>() {

    /**
     * Public and mutable, so a caller can change an item in place and notify that one position; it
     * must match what the adapter was last notified of.
     */
    val data: MutableList<OrderDetailStatusOptButton> = mutableListOf()

    private var onItemClickListener: ((position: Int, data: OrderDetailStatusOptButton) -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int, data: OrderDetailStatusOptButton) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Bubbles of the old list are cleared before the new buttons are drawn.
     */
    fun setNewData(list: List<OrderDetailStatusOptButton>) {
        controller.clear()
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            OrderDetailFinishedStatusInfoOptionButtonItemLayoutBinding.inflate(parent.context.getInflater(), parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(position, data[position])
    }

    inner class Holder(private val binding: OrderDetailFinishedStatusInfoOptionButtonItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.onNoDoubleClickListener {
                // The position is read at tap time because positions from binding go stale after
                // inserts or removals. A holder that is no longer bound gives NO_POSITION, which
                // the indices check filters out.
                val position = absoluteAdapterPosition
                if (position in data.indices) {
                    onItemClickListener?.invoke(position, data[position])
                }
            }
        }

        /**
         * Runs on every rebind, so each call either shows a fresh bubble for this position or
         * hides it.
         */
        fun bind(position: Int, item: OrderDetailStatusOptButton) {
            val context = binding.root.context
            binding.tvOptionButtonItemText.text = item.title
            binding.tvOptionButtonItemText.setTextColor(
                ContextCompat.getColor(context, StatusBtnAdapter.getOptButtonTextColor(item))
            )
            binding.ivOptionButtonItemIcon.setImageResource(StatusBtnAdapter.getDrawableResId(item.actionType))
            // 仅联系配送员按钮显示红点
            binding.tvRedPoint.visibility =
                if (item.isContactDelivery && item.isShowRedPoint) View.VISIBLE else View.GONE
            // Non-evaluate buttons get empty text, so the bubble at their position is always
            // hidden.
            val tagText = if (item.isEvaluateType) item.getEvaluateBtnTagText() else ""
            if (tagText.isEmpty()) {
                controller.hideBubbleForItemWithAnim(position)
            } else {
                // A new bubble view is built on each bind, even when the same text is bound again.
                val bubble = OrderDetailOptionButtonBubbleLayout(context)
                bubble.setText(tagText)
                // The bubble's tap uses the position and item captured at bind time. The holder's
                // own click instead looks up the position when tapped.
                controller.showBubbleForItemWithAnim(position, bubble) {
                    onItemClickListener?.invoke(position, item)
                }
            }
        }
    }
}
