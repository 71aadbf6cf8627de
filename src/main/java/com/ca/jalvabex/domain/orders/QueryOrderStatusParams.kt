/*
 * Wraps one non-null order number as a BaseRequest for the order status query.
 */
package com.ca.jalvabex.domain.orders

import ca.jalvabex.common.base.request.BaseRequest

data class QueryOrderStatusParams(val orderSn: String) : BaseRequest()
