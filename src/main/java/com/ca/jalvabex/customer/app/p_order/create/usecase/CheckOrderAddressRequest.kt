package com.ca.jalvabex.customer.app.p_order.create.usecase

import ca.jalvabex.common.base.request.BaseRequest

/**
 * @Description: 检查外卖订单配送地址
 */
data class CheckOrderAddressRequest(
    val restaurantId : String?,
    val addressId : String?
) : BaseRequest()
