/*
 * Order list page request; a null pageNum is sent as page 1.
 */
package com.ca.jalvabex.domain.orders.request

import ca.jalvabex.common.base.request.BaseRequest

class OrderListRequestModel(
    val pageNum: Int?,
    val sessionId: String?,
    val bannerType: String
) : BaseRequest()
