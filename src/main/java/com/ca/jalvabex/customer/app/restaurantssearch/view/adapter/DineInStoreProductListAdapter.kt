/*
 * Multi-type list adapter for dine-in store product rows. Each item's view type is the int inside
 * its viewType, and registerItemProvider registers six item providers with the wrapper's provider
 * delegate to render those types. Four of the providers also take the shared
 * OnDineInStoreProductListener, which initListeners copies into them when registration runs.
 * setListener only sets this adapter's field, so the providers hold whatever listener value the
 * field had when registerItemProvider ran.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.adapter

import com.ca.jalvabex.customer.app.restaurantssearch.model.MultipleDineInListData
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider.DineInEmptyViewProvider
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider.DineInRecommendDividerViewProvider
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider.DineInStoreProductProvider
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider.NewDineInChoiceNoteListProvider
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider.NewDineInStoreProductProvider
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider.NewDineInStoreRecommendProvider
import com.ca.jalvabex.customer.app.restaurantssearch.view.adapter.provider.OnDineInStoreProductListener
import com.chad.library.adapter.base.MultipleItemRvAdapterWrapper

class DineInStoreProductListAdapter(list: List<MultipleDineInListData>) :
    MultipleItemRvAdapterWrapper<MultipleDineInListData>(list) {

    /**
     * Null until setListener is called; null is what the providers receive if registration happens
     * before that.
     */
    private var listener: OnDineInStoreProductListener? = null

    private val mEmptyViewProvider: DineInEmptyViewProvider = DineInEmptyViewProvider()
    private val mRecommendDividerProvider: DineInRecommendDividerViewProvider =
        DineInRecommendDividerViewProvider()
    private val mDineInStoreProductProvider: DineInStoreProductProvider =
        DineInStoreProductProvider()

    private val mNewDineInStoreProvider = NewDineInStoreProductProvider()
    private val mNewDineNoteListProvider = NewDineInChoiceNoteListProvider()
    private val mNewDineInStoreRecommendProvider = NewDineInStoreRecommendProvider()

    /**
     * The int returned here is what the provider delegate uses to pick a provider for the item.
     */
    override fun getViewType(model: MultipleDineInListData): Int {
        return model.viewType.type
    }

    override fun registerItemProvider() {
        // Runs before any provider is registered, so each one already holds the listener. The
        // empty-view and divider providers get no listener.
        initListeners()
        mProviderDelegate.registerProvider(mEmptyViewProvider)
        mProviderDelegate.registerProvider(mRecommendDividerProvider)
        mProviderDelegate.registerProvider(mDineInStoreProductProvider)

        mProviderDelegate.registerProvider(mNewDineInStoreProvider)
        mProviderDelegate.registerProvider(mNewDineNoteListProvider)
        mProviderDelegate.registerProvider(mNewDineInStoreRecommendProvider)

    }

    private fun initListeners() {
        mDineInStoreProductProvider.setListener(listener)
        mNewDineInStoreProvider.setListener(listener)
        mNewDineNoteListProvider.setListener(listener)
        mNewDineInStoreRecommendProvider.setListener(listener)
    }

    /**
     * Updates only this field; it does not call initListeners again.
     */
    fun setListener(listener: OnDineInStoreProductListener) {
        this.listener = listener
    }

}
