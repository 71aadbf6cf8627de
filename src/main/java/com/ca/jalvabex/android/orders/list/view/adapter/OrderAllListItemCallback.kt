package com.ca.jalvabex.android.orders.list.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ca.jalvabex.model.order.list.OrderListUIModel

/**
 * A row is the same item when its UI type and id (order sn, or banner id) match; its content is
 * the same when the models are equal.
 */
class OrderAllListItemCallback : DiffUtil.ItemCallback<OrderListUIModel>() {
    override fun areItemsTheSame(oldItem: OrderListUIModel, newItem: OrderListUIModel): Boolean {
        return oldItem.orderUIType == newItem.orderUIType && oldItem.getId() == newItem.getId()
    }

    override fun areContentsTheSame(oldItem: OrderListUIModel, newItem: OrderListUIModel): Boolean {
        return oldItem == newItem
    }
}
