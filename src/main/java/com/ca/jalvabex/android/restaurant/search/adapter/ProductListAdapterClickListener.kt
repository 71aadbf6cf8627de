/*
 * Callback for a tapped dine-in product, given its adapter position and its bean.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import com.ca.jalvabex.customer.app.restaurants.model.DineInProductBean

interface ProductListAdapterClickListener {
    fun onItemClick(position: Int, productBean: DineInProductBean)
}
