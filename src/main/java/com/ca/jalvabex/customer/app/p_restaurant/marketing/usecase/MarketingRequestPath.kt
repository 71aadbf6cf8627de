/*
 * Last URL segments of the share-info endpoint, one per MarketingUseCase subclass.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase

enum class MarketingRequestPath(val path: String) {

    ACTIVITY("activity"), MERCHANT("merchant"), PRODUCT("product")
}
