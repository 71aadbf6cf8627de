/*
 * Request for one page of order evaluations by source and banner type.
 */
package com.ca.jalvabex.domain.orders.request

import ca.jalvabex.common.base.request.BaseRequest

class OrderEvaluateRequestModel(
    val pageNum:Int,
    val source: Int,
    val bannerType: String
):BaseRequest()
