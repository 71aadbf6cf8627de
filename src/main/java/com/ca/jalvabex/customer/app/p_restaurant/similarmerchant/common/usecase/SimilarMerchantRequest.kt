/*
 * Request body for both similarity queries; page is the only non-null field, and source defaults
 * to null.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.usecase

import ca.jalvabex.common.base.request.BaseRequest

class SimilarMerchantRequest(
    val restaurantId: String?,
    val shippingType: Int?,
    val sessionId: String?,
    val page: Int,
    val isAd: Boolean?,
    val source: String? = null,
) : BaseRequest()
