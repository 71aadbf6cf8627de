package com.ca.jalvabex.customer.app.market.request

import ca.jalvabex.common.base.request.BaseRequest

/**
 * @description: 商城请求 base 类
 */

open class MarketBaseRequest(
    val restaurantId: String?, //门店 id
    val shippingType: Int?,//订单类型
    val rTraceId: String? = null,
    var goodsIdList: List<String>? = null,
    val snId: String? = null,
    var sessionId: String? = null,
) : BaseRequest()
