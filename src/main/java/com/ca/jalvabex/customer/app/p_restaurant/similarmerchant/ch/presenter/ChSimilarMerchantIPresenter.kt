/*
 * Declares the contract for loading a paged similar-merchant list into a ChSimilarMerchantIView,
 * as a first-page query plus a next-page follow-up.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.view.ChSimilarMerchantIView

interface ChSimilarMerchantIPresenter: IPresenter<ChSimilarMerchantIView> {
    fun queryChSimilarMerchantList(restaurantId: String?,
                                  shippingType: Int?,
                                  isAd:Boolean?,
                                   pageSource: String? = null)

    /**
     * Both methods take the same nullable filters, and pageSource defaults to null when callers
     * omit it.
     */
    fun loadMoreChSimilarMerchantList(restaurantId: String?,
                                  shippingType: Int?,
                                  isAd:Boolean?,
                                      pageSource: String? = null)
}
