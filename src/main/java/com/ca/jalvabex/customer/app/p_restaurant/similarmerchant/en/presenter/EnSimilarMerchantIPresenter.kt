/*
 * Declares the presenter contract for a paged similar-merchant list: one call loads the first
 * page, the other appends the next page using the same filter arguments.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.view.EnSimilarMerchantIView

interface EnSimilarMerchantIPresenter : IPresenter<EnSimilarMerchantIView> {

    fun queryEnSimilarMerchantList(
        restaurantId: String?,
        shippingType: Int?,
        isAd: Boolean?,
        pageSource: String? = null
    )

    fun loadMoreEnSimilarMerchantList(
        restaurantId: String?,
        shippingType: Int?,
        isAd: Boolean?,
        pageSource: String? = null
    )
}
