/*
 * Adapts a list of OrderDetailNormalChargeModel into goods discount rows, filling each row's
 * tv_title and tv_amount from the model at the same position. setData replaces the list by
 * reference and calls notifyDataSetChanged.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.android.order.R
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout

import com.ca.jalvabex.model.order.detail.OrderDetailNormalChargeModel
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

internal class OrderDetailGoodsDiscountAdapter: AdapterLinearlayout.Adapter() {

    var dataList: List<OrderDetailNormalChargeModel> = mutableListOf()

    fun setData(data: List<OrderDetailNormalChargeModel>) {
        dataList = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Passing a null root means the row's layout params come from the container that adds it, not
     * from the XML root.
     */
    override fun onCreateView(parent: AdapterLinearlayout?, position: Int): View {
        return LayoutInflater.from(parent?.context)
            .inflate(R.layout.order_detail_goods_discount_item_layout, null)
    }

    override fun onBindView(parent: AdapterLinearlayout?, itemView: View?, position: Int) {
        if(itemView == null) return
        // position must be below getItemCount, which is dataList.size, or this lookup throws.
        val model = dataList[position]
        itemView.findViewById<AppCompatTextView>(R.id.tv_title).text = model.title
        itemView.findViewById<AppCompatTextView>(R.id.tv_amount).text = model.amount
    }
}
