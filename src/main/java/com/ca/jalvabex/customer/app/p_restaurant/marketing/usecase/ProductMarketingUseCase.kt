/*
 * Fetches share info for a product by posting a ProductRequestMarketingRequest to the "product"
 * segment.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase

import androidx.lifecycle.LifecycleOwner

class ProductMarketingUseCase(owner: LifecycleOwner) :
        MarketingUseCase<ProductRequestMarketingRequest>(owner) {

    override fun getRequestPath(): String = MarketingRequestPath.PRODUCT.path

}
