package com.ca.jalvabex.domain.orders.request

import ca.jalvabex.common.base.request.BaseRequest

/**
 * 买过的店铺->全部商家的入参
 */
class OrderStoresPurchasedRequestModel(
    val pageNum: Int?,
    val sessionId:String?
) : BaseRequest()
