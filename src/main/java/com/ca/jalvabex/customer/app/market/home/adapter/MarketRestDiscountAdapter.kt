/*
 * Fills a tag flow layout with one text tag per discount entry, showing each entry's name. The
 * flow layout asks getCount for the number of tags, then creates and binds each tag view.
 */
package com.ca.jalvabex.customer.app.market.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.good.DescInfo

class MarketRestDiscountAdapter(private val data : MutableList<DescInfo>) : MaterialTagFlowLayout.TagFlowAdapter() {

    override fun onCreateView(context: Context, tagFlow: MaterialTagFlowLayout?, position: Int): View {
        // Inflated with no parent, so the root's layout attributes from the XML file are not
        // applied here.
        return LayoutInflater.from(context).inflate(R.layout.market_rest_coupon_discount_item_layout, null)
    }

    override fun onBindView(view: View?, position: Int) {
        if (view == null) {
            return
        }
        // No bounds check, so the caller must only ask for positions below getCount.
        val info = data[position]
        view.findViewById<TextView>(R.id.tv_discount).text = info.name
    }

    override fun getCount(): Int = data.size
}
