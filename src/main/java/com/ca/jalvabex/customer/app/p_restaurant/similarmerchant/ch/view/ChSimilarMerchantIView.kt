/*
 * Declares the callbacks a view implements to receive a first page, appended pages, the end of
 * loading with a more-pages flag, and an empty state.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.view

import ca.jalvabex.common.base.iml.IView
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

interface ChSimilarMerchantIView : IView {
    fun loadSimilarMerchantListDataComplete(similarMerchantList: List<MultiTypeItemData<*>>)


    fun loadMoreSimilarMerchantListDataComplete(similarMerchantList: List<MultiTypeItemData<*>>)

    fun loadMoreFinish(hasNext: Boolean)

    fun showEmptyView()
}
