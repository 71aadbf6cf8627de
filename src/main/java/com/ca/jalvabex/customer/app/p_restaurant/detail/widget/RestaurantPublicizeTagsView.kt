/*
 * A flow-layout view that lists a restaurant's publicize tags, with each chip filled by
 * RestaurantPublicizeTagsAdapter. Nothing appears until bindData is called. It hides the view when
 * there are no usable tags; otherwise it gives the adapter a mutable copy of the non-null tags and
 * the click listener.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.content.Context
import android.util.AttributeSet

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRankTagBean

@Deprecated("该组件已废弃，请使用 RestaurantIdentityTagsView 替代",
    ReplaceWith("RestaurantIdentityTagsView")
)
class RestaurantPublicizeTagsView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : MaterialTagFlowLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var tagsList: List<RestaurantRankTagBean>? = null
    init {
        initView()
    }


    private fun initView() {
        minLines = 1
    }

    fun bindData(tagsList: List<RestaurantRankTagBean>?, tagClickListener: PublicizeTagClickListener?) {
        // A null or empty list hides the whole view, so no empty row takes up space.
        if (tagsList.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        // If every entry is null, the filtered list is empty and becomes null, which also hides
        // the view.
        val data = tagsList.filterNotNull().takeIf { it.isNotEmpty() }
        if (data == null) {
            visibility = GONE
        } else {
            // The stored list keeps the unfiltered input, while the adapter gets only the non-null
            // entries.
            this.tagsList = tagsList
            visibility = VISIBLE
            setTagFlowAdapter(RestaurantPublicizeTagsAdapter(data.toMutableList(), tagClickListener), 2)
        }
    }
}
