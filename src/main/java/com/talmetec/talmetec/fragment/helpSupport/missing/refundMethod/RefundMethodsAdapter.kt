/*
 * Lists the refund methods from setItems and, after them, at most one state row driven by
 * setNetworkState; either call redraws the whole list. The item count and the view type both
 * follow hasStateRow. With two methods and a loading state there are three rows, and position 2
 * takes view type 1. A tap on a method goes to the listener, and the state row's retry calls
 * whatever callback setOnRetryClick last stored.
 */
package com.talmetec.talmetec.fragment.helpSupport.missing.refundMethod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.OnItemClickListener
import com.talmetec.talmetec.util.NetworkState

/**
 * The refund methods as single-choice rows; while the estimate loads, or when it failed, one more row shows that state
 * (a failure with its message and a retry button).
 */
class RefundMethodsAdapter(private val listener: OnItemClickListener<RefundMethodItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<RefundMethodItem> = emptyList()
    private var networkState: NetworkState? = null
    private var onRetryClick: (() -> Unit)? = null

    fun setOnRetryClick(onRetryClick: () -> Unit) {
        this.onRetryClick = onRetryClick
    }

    fun setItems(items: List<RefundMethodItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setNetworkState(networkState: NetworkState?) {
        this.networkState = networkState
        notifyDataSetChanged()
    }

    /**
     * A null state, or one that is neither loading nor failed, adds no row.
     */
    private fun hasStateRow() = networkState?.let { it.isLoading || it.status == NetworkState.Status.FAILED } ?: false

    override fun getItemCount() = items.size + if (hasStateRow()) 1 else 0

    override fun getItemViewType(position: Int) = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.li_missing_item_refund_method else R.layout.li_refund_network_state
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (position >= items.size) {
            // Only loading and failed states add this row, so not failed here means loading.
            // Loading shows the spinner alone; a failure shows the message and the retry button
            // instead.
            val failed = networkState?.status == NetworkState.Status.FAILED
            view.findViewById<View>(R.id.pb_loading).visibility = if (failed) View.GONE else View.VISIBLE
            view.findViewById<TextView>(R.id.tv_message).text = if (failed) networkState?.message else null
            view.findViewById<View>(R.id.btn_retry).apply {
                visibility = if (failed) View.VISIBLE else View.GONE
                // The callback is read when retry is tapped, so one set after binding still
                // applies; with none set, the tap does nothing.
                setOnClickListener { onRetryClick?.invoke() }
            }
            return
        }
        val item = items[position]
        view.findViewById<CheckedTextView>(R.id.tv_name).apply {
            setText(item.type.titleRes)
            isChecked = item.isSelected
        }
        view.setOnClickListener {
            val index = holder.bindingAdapterPosition
            // A tap is dropped when the row is leaving (NO_POSITION) or its position is past the
            // current method rows.
            if (index != RecyclerView.NO_POSITION && index < items.size) listener.onItemClicked(items[index])
        }
    }
}
