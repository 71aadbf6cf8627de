/*
 * Handles taps on the restaurant detail's publicize tags. Only the fee-rank style does anything:
 * it opens the activity's cost tips dialog with the detail's disclosure compliance info. Any other
 * style, or missing compliance info, is ignored.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.PublicizeTagClickListener
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsType
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean

class RestaurantDetailChTagClickListener(
    private val data: ChRestaurantDetailBean,
    private val activity: RestaurantDetailChActivity
) : PublicizeTagClickListener {

    override fun onTagClick(tagStyle: String?) {
        if (StyleTagsType.FEE_RANK.style == tagStyle) {
            data.disclosureComplianceInfo?.let {
                activity.showRestaurantCostTipsDialog(it)
            }
        }
    }
}
