package com.ca.jalvabex.customer.app.market.request

/**
 * @description: 商城 横向滑动栏(Inspired by) 接口 请求类
 */

class MarketHorizontalGoodsRequest(
    id: String?,
    shippingType: Int,
    val cartId: String?,//购物车 id
    rTraceId: String?,
    sessionId: String?,
) :
    MarketBaseRequest(
        id,
        shippingType,
        rTraceId,
        sessionId = sessionId
    )
