package com.ca.jalvabex.customer.app.p_order.create.usecase

import ca.jalvabex.common.base.request.BaseRequest
import ca.jalvabex.common.cache.ApplicationMemory

import com.ca.jalvabex.model.order.create.request.CreateOrderRequest

/**
 * @Description: CreateOrderRequestModel 请求实体 model
 */
data class CreateOrderRequestModel(
        val request: CreateOrderRequest,
        val rTraceId: String?,
        val gTraceId: String?,
        val shippingType: Int?,
        val wechatId: String? = ApplicationMemory.getInstance().getWechatId().toString(),
        val bulkSn: String?
) : BaseRequest()
