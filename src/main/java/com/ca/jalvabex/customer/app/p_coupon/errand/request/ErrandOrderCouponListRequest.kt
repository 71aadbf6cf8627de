/*
 * Holds the query values for the errand coupon list. When not given, shippingType is 34 and
 * wechatId is read from ApplicationMemory as the request is built.
 */
package com.ca.jalvabex.customer.app.p_coupon.errand.request

import ca.jalvabex.common.cache.ApplicationMemory

data class ErrandOrderCouponListRequest(
    val orderProcessId: String,
    val shippingType: Int = 34,
    val wechatId: Int = ApplicationMemory.getInstance().getWechatId()
)
