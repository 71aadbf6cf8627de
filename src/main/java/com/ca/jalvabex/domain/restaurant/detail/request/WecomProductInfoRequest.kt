package com.ca.jalvabex.domain.restaurant.detail.request

/**
 * @class: WecomProductInfoRequest
 * @description: 商品企微小程序重定向获取请求参数
 *
 */
data class WecomProductInfoRequest(
    /**
     * 商家id
     */
    val merchantId: String?,
    /**
     * 商品id
     */
    val goodsId: List<String?>?,
    /**
     * 业务类型
     */
    val bizType: String?
)
