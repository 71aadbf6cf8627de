package com.ca.jalvabex.domain.restaurant.request

import ca.jalvabex.common.base.request.BaseRequest

/**
 * 门店商品券接口 请求model
 */
class QueryProductCouponRequestModel(
    val restaurantId: String?,
    val shippingType : String?
) : BaseRequest()
