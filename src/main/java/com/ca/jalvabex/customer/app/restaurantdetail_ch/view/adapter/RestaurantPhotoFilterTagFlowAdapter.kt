/*
 * Supplies photo filter tags to a MaterialTagFlowLayout as one TextView per bean. When the layout
 * reports a selection, the adapter passes that tag's fileDescribeType to the listener set through
 * setRestaurantPhotoFilterTagClickListener.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPhotoFilterInfoBean

@SuppressLint("InflateParams")
class RestaurantPhotoFilterTagFlowAdapter(private val filterList : List<RestaurantPhotoFilterInfoBean>) : MaterialTagFlowLayout.TagFlowAdapter() {
    private var tagClickListener : RestaurantPhotoFilterTagClickListener? = null
    override fun onCreateView(context: Context?, parent: MaterialTagFlowLayout?, position: Int): View {
        // Inflated with no parent, so the root layout params in the item XML are not applied here.
        val tagItemView = LayoutInflater.from(context).inflate(R.layout.restaurant_photo_filter_tag_flow_item_layout, null) as TextView
        val tagItemBean = filterList[position]
        tagItemView.text = tagItemBean.tagContent
        // Only the tag at position 0 is drawn as selected when its view is created.
        tagItemView.isSelected = position == 0
        return tagItemView
    }

    fun setRestaurantPhotoFilterTagClickListener(listener: RestaurantPhotoFilterTagClickListener?) {
        tagClickListener = listener
    }

    override fun getCount(): Int {
        return filterList.size
    }

    override fun onViewSelected(view: View, position: Int) {
        super.onViewSelected(view, position)
        // The listener is called only for a position inside filterList and only when a listener is
        // set.
        if (filterList.isNotEmpty() && position < filterList.size) tagClickListener?.onTagSelected(filterList[position].fileDescribeType)
    }

    override fun onViewUnSelected(view: View, position: Int) {
        super.onViewUnSelected(view, position)
    }

    override fun onBindView(view: View?, position: Int) {
    }
}
