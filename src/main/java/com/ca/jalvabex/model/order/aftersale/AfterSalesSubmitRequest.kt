/*
 * Mutable after-sales request whose fields all start null and are set one by one before it is
 * sent.
 */
package com.ca.jalvabex.model.order.aftersale

import com.ca.jalvabex.customer.app.aftersales.model.AfterSalesGoodsBean

/**
 * 售后申请提交：各卡片依次写入自己的字段
 */
class AfterSalesSubmitRequest {
    var orderSn: String? = null
    var goodsInfos: List<AfterSalesGoodsBean>? = null
    var refundReason: String? = null
    var photosUrls: List<String>? = null
    var email: String? = null
    var refundType: String? = null
    var refundMode: Int? = null
}
