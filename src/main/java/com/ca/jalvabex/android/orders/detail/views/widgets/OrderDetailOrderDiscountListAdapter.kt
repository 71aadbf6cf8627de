/*
 * Binds discount and charge rows into an AdapterLinearlayout. setData swaps the list and notifies,
 * and getItemCount reports its size. onCreateView inflates one row layout, and onBindView fills
 * that row's title, amount and optional tag icon from the item at the same index.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailOrderDiscountItemLayoutBinding
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout

import com.ca.jalvabex.model.order.detail.OrderDetailDiscountChargeModel

internal class OrderDetailOrderDiscountListAdapter : AdapterLinearlayout.Adapter() {
    /**
     * Holds the caller's list as given; replace it through setData so the layout is told to
     * rebind.
     */
    var dataList: List<OrderDetailDiscountChargeModel> = mutableListOf()

    fun setData(data: List<OrderDetailDiscountChargeModel>) {
        dataList = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateView(parent: AdapterLinearlayout?, viewType: Int): View {
        return LayoutInflater.from(parent?.context).inflate(R.layout.order_detail_order_discount_item_layout, null)
    }

    override fun onBindView(parent: AdapterLinearlayout?, item: View?, position: Int) {
        item ?: return
        val data = dataList[position]
        with(OrderDetailOrderDiscountItemLayoutBinding.bind(item)) {
            tvTitle.text = data.title
            tvAmount.text = data.amount
            // The tag icon is shown only when rightIcon is non-null and not blank; a null, empty
            // or blank value sets the icon to GONE so it takes no space.
            data.rightIcon?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                ivChargeTag.loadThumbnail(data.rightIcon)
                ivChargeTag.visibility = View.VISIBLE
            } ?: let {
                ivChargeTag.visibility = View.GONE
            }
        }
    }
}
