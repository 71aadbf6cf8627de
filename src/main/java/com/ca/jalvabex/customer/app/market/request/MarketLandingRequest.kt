package com.ca.jalvabex.customer.app.market.request

/**
 * @description: 商城 landing 页面数据加载 接口 请求类
 */

class MarketLandingRequest(
    id: String?,
    val activityId: String?,//活动 id
    shippingType: Int,
    sessionId: String?,
    val searchSize: Int,//需要加载的 list 数量
    val type: String?, //加载类型
    val sorts: String?, //排序方式
    val cartId: String?,//购物车 id
    rTraceId: String?,
) :
    MarketBaseRequest(
        id,
        shippingType,
        rTraceId,
        sessionId = sessionId
    )
