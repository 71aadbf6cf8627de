/*
 * Callbacks a view implements to receive first-page and further-page similar-merchant items as
 * multi-type lists, and to be told when paging ends or nothing was found.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.view

import ca.jalvabex.common.base.iml.IView

import com.jalvabex.ca.dapter.multi.MultiTypeItemData

interface EnSimilarMerchantIView : IView {
    fun loadSimilarMerchantListDataComplete(similarMerchantList: List<MultiTypeItemData<*>>)
    fun loadMoreSimilarMerchantListDataComplete(similarMerchantList: List<MultiTypeItemData<*>>)
    fun loadMoreFinish(hasNext:Boolean)
    fun showEmptyView()
}
