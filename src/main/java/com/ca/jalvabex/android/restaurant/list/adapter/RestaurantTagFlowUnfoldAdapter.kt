/*
 * Lays out one row per tag group in a linear layout, each row showing the group's title above a
 * flow layout of its tags. All rows are inflated from one layout. Binding fills in the title and
 * installs a new pack-up tag adapter built from the group's tag list.
 */
package com.ca.jalvabex.android.restaurant.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.ui.widgets.RestaurantTagFlowPackUpAdapter

import com.ca.jalvabex.model.common.TagsBean
import com.ca.jalvabex.model.restaurant.list.ChMiniPhotoStyleTagsBean

class RestaurantTagFlowUnfoldAdapter(private val data: List<ChMiniPhotoStyleTagsBean>) : AdapterLinearlayout.Adapter() {
    override fun getItemCount(): Int {
        return this.data.size
    }

    override fun onCreateView(layout: AdapterLinearlayout, position: Int): View {
        // The row is inflated with a null parent, so it carries no layout params from the XML
        // root.
        return LayoutInflater.from(layout.context).inflate(R.layout.restaurant_list_tag_flow_unfold_layout, null)
    }

    override fun onBindView(layout: AdapterLinearlayout, view: View?, position: Int) {
        // A null view is skipped, and nothing is bound for that position.
        view ?: return
        val itemData = this.data[position]
        view.findViewById<TextView>(R.id.restaurant_item_tag_title).text = itemData.groupTitle
        initTagFlow(view, itemData.tagsList)
    }

    private fun initTagFlow(view: View, data: List<TagsBean>) {
        with(view.findViewById<MaterialTagFlowLayout>(R.id.restaurant_item_tag_flow_all)) {
            // A new adapter is set on every bind, so recycled rows show the current group's tags;
            // the list may be empty.
            setTagFlowAdapter(RestaurantTagFlowPackUpAdapter(data), -1);
        }
    }
}
