/*
 * Common bind contract that lets the adapter pass a row's bean and position to each holder type.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter

import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPointsRedeemUIModuleBean

interface RestaurantPointsRedeemViewHolderImpl {
    fun onBindViewHolder(
        data: RestaurantPointsRedeemUIModuleBean,
        position: Int
    )
}
