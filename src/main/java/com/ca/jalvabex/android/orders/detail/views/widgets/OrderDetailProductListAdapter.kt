/*
 * Adapter that fills one product row per list entry, setting a title text and an amount text from
 * each model's title and value.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.view.LayoutInflater
import android.view.View

import ca.jalvabex.android.order.R
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout

import com.ca.jalvabex.model.order.detail.OrderDetailProductModel
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

/**
 * 订单详情商品列表
 */
internal class OrderDetailProductListAdapter : AdapterLinearlayout.Adapter() {

    /**
     * Replaced only through setData, which keeps the caller's list and triggers a rebind.
     */
    var dataList: List<OrderDetailProductModel> = mutableListOf()

    fun setData(data: List<OrderDetailProductModel>) {
        dataList = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateView(parent: AdapterLinearlayout?, viewType: Int): View {
        return LayoutInflater.from(parent?.context)
            .inflate(R.layout.order_detail_product_list_item_layout, null)
    }

    override fun onBindView(parent: AdapterLinearlayout?, item: View?, position: Int) {
        item ?: return
        // position must fall within 0 until getItemCount; both text views are looked up by id
        // again on every bind.
        val data = dataList[position]
        item.findViewById<AppCompatTextView>(R.id.tv_title).text = data.title
        item.findViewById<AppCompatTextView>(R.id.tv_amount).text = data.value
    }
}
