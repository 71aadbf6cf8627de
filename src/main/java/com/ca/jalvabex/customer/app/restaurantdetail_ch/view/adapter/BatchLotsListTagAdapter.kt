/*
 * Supplies the tag views of a MaterialTagFlowLayout from a list of GroupAddressTagBean. The layout
 * asks getCount for the number of tags, onCreateView inflates a fresh view per position, and
 * onBindView writes the title and a bordered, rounded rectangle background.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.GroupAddressTagBean
import com.ca.jalvabex.customer.base.FTApplication

/**
 * 批次列表中标签的Adapter
 */
internal class BatchLotsListTagAdapter(private val data: List<GroupAddressTagBean>) :
    MaterialTagFlowLayout.TagFlowAdapter() {
    override fun onCreateView(context: Context, tagFlow: MaterialTagFlowLayout?, position: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.item_batch_lots_list_tag, tagFlow, false)
    }

    override fun onBindView(view: View?, position: Int) {
        if (view != null) {
            val item = data[position]
            (view as TextView).apply {
                text = item.title
                // A new drawable is built on each bind with 3dp corners and a 0.5dp stroke, cut to
                // whole pixels by toInt; the stroke color is read from the application context,
                // not the view's.
                background = shapeDrawable {
                    setCornerRadius(dp2px(3f))
                    setStroke(
                        dp2px(0.5f).toInt(),
                        getCompatColor(FTApplication.getApp(), R.color.common_color_CC8500),
                    )
                    setShape(GradientDrawable.RECTANGLE)
                }
            }
        }
    }

    override fun getCount(): Int = data.size
}
