package com.ca.jalvabex.customer.app.market.request

/**
 * @description: landing 页面 更多list 请求类
 */
class MarketRestWaterfallGoodsRequest(
    id: String,
    shippingType: Int,
    sessionId: String?,
    val searchSize: Int,
    val sorts: String?, //排序方式
    val cartId: String?,//购物车 id
    rTraceId: String?,
):MarketBaseRequest(
    id,
    shippingType,
    rTraceId,
    sessionId = sessionId
)
