/*
 * Supplies each order's row text to SelfServiceRowAdapter, which holds the list and reports taps.
 * Each row fills the string self_service_order_number with the order's number.
 */
package com.talmetec.talmetec.fragment.selfService

import android.widget.TextView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.OnItemClickListener
import com.talmetec.talmetec.model.order.OrderImpl

/** The self-service entry's orders: a row an order (its number). */
class OrdersListAdapter(listener: OnItemClickListener<OrderImpl>, orders: ArrayList<OrderImpl>) :
    SelfServiceRowAdapter<OrderImpl>(listener, orders) {

    override fun bindText(row: TextView, item: OrderImpl) {
        row.text = row.context.getString(R.string.self_service_order_number, item.getOrderNumber())
    }
}
