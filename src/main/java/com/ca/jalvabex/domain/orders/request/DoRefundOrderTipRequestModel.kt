/*
 * Request to refund an order's tip, with the adjusted amount or ratio, the refund mode and the
 * source page.
 */
package com.ca.jalvabex.domain.orders.request

import ca.jalvabex.common.base.request.BaseRequest

class DoRefundOrderTipRequestModel(
    val orderSn: String?,
    val modifyAmount: String?,//调整后的tip金额或比例
    val refundMode: Int?,//退款tip方式
    val refundPageSource: String?//退款来源页面
) : BaseRequest()
