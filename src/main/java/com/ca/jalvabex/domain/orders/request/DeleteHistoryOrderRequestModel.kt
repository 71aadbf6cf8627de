package com.ca.jalvabex.domain.orders.request

import ca.jalvabex.common.base.request.BaseRequest

/**
 * 删除订单入参
 */
class DeleteHistoryOrderRequestModel(
    val orderSn:String?,
    val businessType:Int
):BaseRequest()
