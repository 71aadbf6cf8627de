package com.talmetec.talmetec.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.membership.Subscription

/**
 * The user's subscriptions, one row each (membership name and state; a tap selects it), and, while none is active,
 * a last row to join Talmetec Plus.
 */
class SubscriptionsAdapter(
    private val context: Context?,
    private val listener: OnSubscriptionSelectedListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnSubscriptionSelectedListener {
        fun onSubscriptionSelected(subscription: Subscription)
        fun onSelectJoinPlus()
    }

    private val subscriptions = ArrayList<Subscription>()

    private fun showsJoinRow(): Boolean = subscriptions.none { it.isActive }

    fun updateData(list: List<Subscription>?) {
        subscriptions.clear()
        list?.let { subscriptions.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = subscriptions.size + if (showsJoinRow()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(context ?: parent.context).apply {
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setTextColor(0xFF212121.toInt())
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as TextView
        val subscription = subscriptions.getOrNull(position)
        if (subscription == null) {
            row.setText(R.string.join_talmetec_plus)
            row.setOnClickListener { listener?.onSelectJoinPlus() }
        } else {
            row.text = listOfNotNull(subscription.membership?.name, subscription.state).joinToString(" - ")
            row.setOnClickListener { listener?.onSubscriptionSelected(subscription) }
        }
    }
}
