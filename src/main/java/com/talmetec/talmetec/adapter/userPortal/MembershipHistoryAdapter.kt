/*
 * Binds payment-history rows from an untyped list, taking only SubscriptionPaymentItem entries.
 * Each row shows the entry's date, state and amount. A divider separates rows, and the last row
 * has none. A tap passes the current position and the item to the listener.
 */
package com.talmetec.talmetec.adapter.userPortal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.adapter.OnItemClickListener
import com.talmetec.talmetec.databinding.LiSubscriptionPaymentBinding

/**
 * The membership's payment history: one row per payment (date, state, amount), in the subscription detail's payment
 * row; a tap reports its position.
 */
class MembershipHistoryAdapter(
    private val items: List<*>,
    private val listener: OnItemClickListener<Any>?
) : RecyclerView.Adapter<MembershipHistoryAdapter.PaymentRowHolder>() {

    class PaymentRowHolder(val binding: LiSubscriptionPaymentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Counts every entry, including any that are not payment items.
     */
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentRowHolder =
        PaymentRowHolder(LiSubscriptionPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PaymentRowHolder, position: Int) {
        // An entry that is not a SubscriptionPaymentItem is skipped: its row gets no text and no
        // tap.
        val item = items[position] as? SubscriptionPaymentItem ?: return
        holder.binding.tvPaymentUpdated.text = item.date
        holder.binding.tvPaymentState.text = item.state
        holder.binding.tvPrice.text = item.amount
        // Hides the divider on the last row: with 3 items, only position 2 has none.
        holder.binding.divider.visibility = if (position == items.size - 1) android.view.View.GONE else android.view.View.VISIBLE
        // The listener may be null, and then a tap does nothing.
        holder.itemView.setOnClickListener { listener?.onItemClicked(holder.bindingAdapterPosition, item) }
    }
}
