/*
 * Opens the similar-merchant screen in one of two activities, chosen by the app-wide jumpCNHome
 * config flag, which is read again on every call. When the flag is true the Ch activity opens;
 * otherwise the En one opens. All arguments pass through unchanged, and pageSource defaults to
 * null. One lazily created instance, built under synchronization, serves all callers.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common

import android.content.Context

import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.view.ChSimilarMerchantActivity
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.view.EnSimilarMerchantActivity
import com.ca.jalvabex.customer.base.FTApplication

class SimilarMerchantRoute {

    companion object {
        /**
         * A value callers may pass as pageSource; this class only forwards it.
         */
        const val PAGE_SOURCE_ORDER_LIST = "ORDER_LIST_NEARBY"

        val instance: SimilarMerchantRoute by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SimilarMerchantRoute()
        }
    }

    fun startSimilarMerchantActivity(
        context: Context,
        restaurantId: String?,
        shippingType: Int?,
        isAd: Boolean?,
        pageSource: String? = null
    ) {
        // No cached choice is kept, so a config change takes effect on the next call.
        if (isSkipCh()) {
            ChSimilarMerchantActivity.startChSimilarMerchantActivity(
                context,
                restaurantId,
                shippingType,
                isAd,
                pageSource
            )
        } else {
            EnSimilarMerchantActivity.startEnSimilarMerchantActivity(
                context,
                restaurantId,
                shippingType,
                isAd,
                pageSource
            )
        }
    }



    private fun isSkipCh(): Boolean {
        val skipChineseSimilarHome = FTApplication.config.jumpCNHome
        return skipChineseSimilarHome
    }
}
