/*
 * Common binding contract: each store-offers row holder fills its views from one
 * StoreOffersViewTypeBean.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean

interface StoreOffersAdapterImpl {
    fun onBindViewHolder(data: StoreOffersViewTypeBean)
}
