/*
 * Fetches share info for a merchant by posting a MerchantMarketingRequest to the "merchant"
 * segment.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase

import androidx.lifecycle.LifecycleOwner

class MerchantMarketingUseCase(owner: LifecycleOwner) :
    MarketingUseCase<MerchantMarketingRequest>(owner) {

    override fun getRequestPath(): String = MarketingRequestPath.MERCHANT.path
}
