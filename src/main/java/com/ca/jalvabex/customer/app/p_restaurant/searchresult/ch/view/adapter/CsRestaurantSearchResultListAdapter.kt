/*
 * Shows a mixed search-result list in a RecyclerView by passing each
 * ChRestaurantPickUpUIModuleBean to the registered provider whose viewType() returns the bean's
 * type, and that provider inflates and binds the row. The four providers are built once per
 * adapter and handed to the delegate in registerItemProvider. The empty-state provider stays
 * reachable so a reset listener can be given to it afterwards.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter

import com.ca.jalvabex.customer.app.p_restaurant.pickup.ch.model.ChRestaurantPickUpUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.provider.ChRestaurantSearchResultCpcAdProvider
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.provider.SearchEmptyProvider
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.provider.SearchRecommendLineProvider
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.provider.SearchRestaurantGoodsProvider
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

class CsRestaurantSearchResultListAdapter(data: MutableList<ChRestaurantPickUpUIModuleBean>) :
    MultipleItemRvAdapterWrapper<ChRestaurantPickUpUIModuleBean>(data) {

    /**
     * Kept as fields so that setEmptyResetListener reaches the same instance that was registered
     * with the delegate.
     */
    private val restaurantGoodsProvider = SearchRestaurantGoodsProvider()
    private val recommendLineProvider = SearchRecommendLineProvider()
    private val emptyProvider = SearchEmptyProvider()
    private val chRestaurantSearchResultCpcAdProvider = ChRestaurantSearchResultCpcAdProvider()

    /**
     * A bean's type has to equal one of the registered providers' codes (1 to 4) to find a
     * provider.
     */
    override fun getViewType(typeBean: ChRestaurantPickUpUIModuleBean): Int {
        return typeBean.type
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(restaurantGoodsProvider)
        mProviderDelegate.registerProvider(recommendLineProvider)
        mProviderDelegate.registerProvider(emptyProvider)
        mProviderDelegate.registerProvider(chRestaurantSearchResultCpcAdProvider)
    }

    /**
     * Only one listener is kept, so each call replaces the previous one.
     */
    fun setEmptyResetListener(resetClickListener: SearchEmptyProvider.ResetClickListener) {
        emptyProvider.addResetClickListener(resetClickListener)
    }


}
