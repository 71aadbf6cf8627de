/*
 * Body for the merchant share request. Only merchantId has no default; businessType defaults to
 * WM_BUSINESS_TYPE, shippingType to "1", and sn and sessionId to null.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase

import ca.jalvabex.common.base.request.BaseRequest

import com.ca.jalvabex.model.order.common.OrderBusinessType

class MerchantMarketingRequest( // 商户id
    val merchantId: String?, // 业务线
    val businessType: Int? = OrderBusinessType.WM_BUSINESS_TYPE.type, // 配送类型 0-自提 1-配送
    val shippingType: String? = "1", val sn: String? = null,
    val sessionId: String? = null
) : BaseRequest()
