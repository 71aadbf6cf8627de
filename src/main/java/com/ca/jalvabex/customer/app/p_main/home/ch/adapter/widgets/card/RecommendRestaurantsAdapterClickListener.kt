/*
 * Callback that receives the restaurant item tapped in the recommended restaurants list.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean

interface RecommendRestaurantsAdapterClickListener {

    fun onItemClick(restaurantBean: MiniRestaurantItemBean)
}
