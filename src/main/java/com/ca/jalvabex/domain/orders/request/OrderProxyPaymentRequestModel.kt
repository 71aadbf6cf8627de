package com.ca.jalvabex.domain.orders.request

import ca.jalvabex.common.base.request.BaseRequest

/**
 * 代付订单支付
 */
class OrderProxyPaymentRequestModel(
    val orderSn: String?,
    val orderPatchSn: String?
) : BaseRequest()
