/*
 * Reuses all the behaviour of RestaurantRankTagFlowAdapter and overrides only the binding of
 * fallback publicize tags. That override wraps the tag in RestaurantRankPublicizeTagViewData and
 * updates the view in the same way the base class does.
 */
package com.ca.jalvabex.android.restaurant.list.adapter

import android.view.View

import com.ca.jalvabex.android.restaurant.list.views.RestaurantRankPublicizeTagView
import com.ca.jalvabex.android.restaurant.list.views.RestaurantRankPublicizeTagViewData
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean

class RestaurantRankTagFlowAdapterV2(tagsList: List<StyleTagsBean>) :
    RestaurantRankTagFlowAdapter(tagsList) {

    override fun initNormalTagView(view: View, data: StyleTagsBean) {
        val viewData = RestaurantRankPublicizeTagViewData(data)
        (view as? RestaurantRankPublicizeTagView)?.updateViewWithData(viewData)
    }

}
