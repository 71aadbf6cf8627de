/*
 * Carries an optional address id and merchant id for a request.
 */
package com.ca.jalvabex.customer.app.order.usecase.request

import ca.jalvabex.common.base.request.BaseRequest

data class OrderDistanceCompareRequest(
    val addressId: String?,
    val merchantId: String?
) : BaseRequest()
