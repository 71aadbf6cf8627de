package com.ca.jalvabex.model.order.service.requests

import ca.jalvabex.common.base.request.BaseRequest

/**
 * @ClassName : SubmitAfterSalesApplyRequest
 * @Description : 订单：提交售后申请
 */
class SubmitAfterSalesApplyRequest(
    val refundNo: String?,
    val refundReason: String?,
    val photosUrls: List<String>?,
) : BaseRequest()
