/*
 * Orders are held as OrderImpl wrappers, in page order. The loading row is an extra position, at
 * index orders.size, that exists only while loadingMore is set. Each view type is a layout id: it
 * is used to inflate the row and to choose its holder. The set of reviewed order numbers is
 * separate from the orders. A replaced order (updateOrder) or a cleared list (clear) therefore
 * still keeps its review action hidden.
 */
package com.talmetec.talmetec.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.callbacks.OrderHistoryListener
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderImpl
import com.talmetec.talmetec.view.orderhistory.OrderAddressesView

/**
 * The orders list: a row per order (number, date, restaurants and total, its addresses, and the actions its state
 * allows, handed to the [listener]), and a spinner row at the end while the next page loads. Pages are appended
 * ([addOrders]); a changed order replaces its row ([updateOrder]); a reviewed order loses its review action.
 */
class OrderHistoryAdapter(private val listener: OrderHistoryListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val orders = ArrayList<OrderImpl>()
    /**
     * Filled by updateReviewedOrder and never emptied, so clear leaves it as it is.
     */
    private val reviewedOrderNumbers = HashSet<String>()
    private var loadingMore = false

    fun addOrders(newOrders: List<Order>) {
        // New orders go in before the loading row. With 10 orders and 5 new ones, positions 10 to
        // 14 are inserted.
        val start = orders.size
        orders.addAll(newOrders.map { OrderImpl(it) })
        notifyItemRangeInserted(start, newOrders.size)
    }

    fun clear() {
        orders.clear()
        notifyDataSetChanged()
    }

    fun setLoadingMore(loading: Boolean) {
        // Repeated calls with the same value do nothing, so the loading row is inserted or removed
        // only once.
        if (loadingMore == loading) return
        loadingMore = loading
        // The loading row always sits just after the last order. With 20 orders it is inserted or
        // removed at position 20.
        if (loading) notifyItemInserted(orders.size) else notifyItemRemoved(orders.size)
    }

    fun updateOrder(order: OrderImpl?) {
        // Orders are matched by order number. A null order, or a number not in the list, leaves
        // the list unchanged.
        val position = orders.indexOfFirst { it.getOrderNumber() == order?.getOrderNumber() }
        if (order == null || position < 0) return
        orders[position] = order
        notifyItemChanged(position)
    }

    fun updateReviewedOrder(orderNumber: String) {
        reviewedOrderNumbers.add(orderNumber)
        val position = orders.indexOfFirst { it.getOrderNumber() == orderNumber }
        if (position >= 0) notifyItemChanged(position)
    }

    override fun getItemCount(): Int = orders.size + if (loadingMore) 1 else 0

    /**
     * Any position past the orders is the loading row.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < orders.size) R.layout.li_order_history else R.layout.li_order_history_loading

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.li_order_history) OrderViewHolder(view) else object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row shows only its layout and needs no binding.
        if (holder is OrderViewHolder) holder.bind(orders[position])
    }

    private inner class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val number: TextView = view.findViewById(R.id.tv_order_number)
        private val summary: TextView = view.findViewById(R.id.tv_order_summary)
        private val addresses: OrderAddressesView = view.findViewById(R.id.order_addresses_view)

        fun bind(orderImpl: OrderImpl) {
            val order = orderImpl.order
            number.text = orderImpl.getOrderNumber()
            // Empty parts are dropped so no separator is left hanging. A date and a total with no
            // restaurant names give "date · total".
            summary.text = listOf(orderImpl.getFormattedCreatedAt(), orderImpl.getRestaurantNames(), orderImpl.getTotalPriceString())
                .filter { it.isNotEmpty() }.joinToString(" · ")
            addresses.visibility = if (order != null) View.VISIBLE else View.GONE
            order?.let { addresses.bindOrder(it, listener) }
            // An unpaid Alipay order shows Pay. Its Cancel button goes to the unpaid-order cancel
            // path instead of the normal one.
            val unpaid = orderImpl.isUnpaidAlipay()
            action(R.id.btn_pay, unpaid) { listener.onClickPay(orderImpl) }
            action(R.id.btn_cancel, unpaid || orderImpl.canBeCancelled() == true) {
                if (unpaid) listener.onClickCancelUnpaidOrder(orderImpl) else listener.onClickCancel(orderImpl)
            }
            action(R.id.btn_track, order?.isDelivering() == true) { listener.onClickMap(orderImpl) }
            // Shown only for delivered orders not yet in the reviewed set. Since that needs a
            // non-null order, the order!! below holds whenever the button can be tapped.
            action(R.id.btn_review, order?.isDelivered() == true && orderImpl.getOrderNumber() !in reviewedOrderNumbers) {
                listener.onClickReview(order!!)
            }
            // Hidden when there is no order and for upcoming orders.
            action(R.id.btn_order_again, order != null && !orderImpl.isUpcomingOrder()) { listener.onClickOrderAgain(order) }
            action(R.id.btn_receipt, true) { listener.onClickViewReceipt(orderImpl) }
            action(R.id.btn_help, true) { listener.onClickHelp(orderImpl) }
        }

        /**
         * The click listener is set even on hidden buttons. A GONE view receives no taps.
         */
        private fun action(id: Int, shown: Boolean, onClick: () -> Unit) {
            val button = itemView.findViewById<View>(id)
            button.visibility = if (shown) View.VISIBLE else View.GONE
            button.setOnClickListener { onClick() }
        }
    }
}
