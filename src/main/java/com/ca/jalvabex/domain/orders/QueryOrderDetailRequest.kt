/*
 * Carries a nullable order number and business type as a BaseRequest.
 */
package com.ca.jalvabex.domain.orders

import ca.jalvabex.common.base.request.BaseRequest

class QueryOrderDetailRequest (val orderSn: String?,val businessType: Int?) : BaseRequest()
