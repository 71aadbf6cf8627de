/*
 * Bundles the landing page response and the filter flow response into one value, and each keeps
 * its own ExtraData.
 */
package com.ca.jalvabex.customer.app.restaurants.model

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean

data class ChRestaurantLandingZipResponse(
    val restaurantLandingPageBean : BaseResponse2<RestaurantLandingPageBean,ExtraData>,
    val restaurantFilterBeans : BaseResponse2<ChRestaurantFilterFlowBean,ExtraData>
)
