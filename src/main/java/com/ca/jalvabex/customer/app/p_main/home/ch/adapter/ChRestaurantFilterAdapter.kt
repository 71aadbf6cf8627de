/*
 * Multi-type adapter for restaurant filter rows, where each ChRestaurantFilterTypeBean's
 * filterType picks between a normal and a price provider. Both providers receive the constructor's
 * ChRestaurantFilterClickListener before they are registered.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter

import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.RestaurantFilterNormalProvider
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider.RestaurantFilterPriceProvider
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterTypeBean
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

class ChRestaurantFilterAdapter(
    data: MutableList<ChRestaurantFilterTypeBean>,
    val listener: ChRestaurantFilterClickListener
) : MultipleItemRvAdapterWrapper<ChRestaurantFilterTypeBean>(data) {

    private val normalProvider = RestaurantFilterNormalProvider()
    private val priceProvider = RestaurantFilterPriceProvider()

    /**
     * filterType is the view type key that routes each bean to a registered provider.
     */
    override fun getViewType(typeBean: ChRestaurantFilterTypeBean): Int {
        return typeBean.filterType
    }

    override fun registerItemProvider() {
        normalProvider.setChRestaurantFilterClickListener(listener)
        mProviderDelegate.registerProvider(normalProvider)
        priceProvider.setChRestaurantFilterClickListener(listener)
        mProviderDelegate.registerProvider(priceProvider)
    }
}
