package com.ca.jalvabex.customer.app.p_restaurant.detail.usecase

import ca.jalvabex.common.base.request.BaseRequest
import com.ca.jalvabex.model.restaurant.detail.ConsolidationGoodsPageSource

/**
 * 拼单信息
 */
data class TopUpInfoRequest(
    val restaurantId: String?,
    val shippingType: String?,
    val snId: String?,
    val rTraceId: String?,
    val pullUpSource: String = ConsolidationGoodsPageSource.FLOATING_BUTTON.type
) : BaseRequest()
