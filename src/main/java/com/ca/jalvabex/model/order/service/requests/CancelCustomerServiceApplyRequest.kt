package com.ca.jalvabex.model.order.service.requests

import ca.jalvabex.common.base.request.BaseRequest

/**
 * @ClassName : CancelCustomerServiceApplyRequest
 * @Description : 订单：提交售后取消申请
 */
class CancelCustomerServiceApplyRequest(val refundNo: String?) : BaseRequest()
