/*
 * Request extending BaseRequest that carries a nullable rTraceId and orderSn.
 */
package com.ca.jalvabex.model.order.detail

import ca.jalvabex.common.base.request.BaseRequest

data class OrderAgainRequest(
        val rTraceId: String?,
        val orderSn: String?,
) : BaseRequest()
