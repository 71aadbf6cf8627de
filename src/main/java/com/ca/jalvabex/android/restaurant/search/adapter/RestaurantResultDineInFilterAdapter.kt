/*
 * Feeds a tag flow layout with one filter tag per BizTypeSubData. Each tag shows the item's
 * tabName beside an icon chosen by whether the item is the all-city type. The tag view also
 * mirrors the item's isSelected flag. getData returns the same list the tags are built from.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout.TagFlowAdapter
import com.ca.jalvabex.customer.app.restaurantssearch.model.BizTypeSubData
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

/**
 * dine in 坐落城市和优惠 筛选的 标签适配器
 */
class RestaurantResultDineInFilterAdapter(private val dataList: List<BizTypeSubData>) :
    TagFlowAdapter() {
    override fun onCreateView(context: Context?, tagFlow: MaterialTagFlowLayout?, position: Int): View {
        // With a null parent, layout attributes on the item's root have nothing to apply to, so
        // the flow layout decides the tag's layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.restaurant_result_dine_in_filter_item_layout, null)
        return view
    }

    override fun onBindView(itemView: View, position: Int) {
        val iconView  = itemView.findViewById<AppCompatTextView>(R.id.tv_content)
        iconView.text = dataList[position].tabName
        val contentView  = itemView.findViewById<AppCompatImageView>(R.id.iv_icon)
        if (dataList[position].isAllCityType()){
            contentView.setBackgroundDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.restaurant_search_dine_in_filter_all_city_icon_selector))
        }else {
            contentView.setBackgroundDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.restaurant_search_dine_in_filter_discounts_icon_selector))
        }
        // Selection is set on the whole item view, and a view group passes it to its children, so
        // the icon's selector drawable follows it.
        itemView.isSelected = dataList[position].isSelected //设置选中状态
    }

    override fun getCount(): Int {
        return dataList.size
    }

    fun getData() = dataList
}
