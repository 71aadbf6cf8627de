/*
 * Holds the order number and patch number shared by both completion-status queries.
 */
package com.ca.jalvabex.domain.orders

import ca.jalvabex.common.base.request.BaseRequest

data class QueryOrderCompleteStatusRequest(
    val orderSn: String?, val orderPatchSn: String?
) : BaseRequest()
