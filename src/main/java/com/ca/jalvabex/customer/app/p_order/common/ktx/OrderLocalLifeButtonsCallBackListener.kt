/*
 * Callbacks a local-life order row fires for its buttons, each receiving the link, pay number or
 * order it needs; OrderLocalLifeButtonsCallBackDelegate supplies the default handling.
 */
package com.ca.jalvabex.customer.app.p_order.common.ktx

import com.ca.jalvabex.model.order.list.OrderListLocalLifeModel

/**
 * @description 本地生活订单列表Buttons回调接口
 */
interface OrderLocalLifeButtonsCallBackListener {

    fun orderAgain(againOrderLink:String?)

    fun paymend(orderPayNo:String?, orderDetailLink:String?)

    fun writeReview(publishEvaluatePageLink:String?)

    fun viewReviews(orderSn:String?)

    // 本地生活链接跳转
    fun skipToLocalLifeLink(link:String?)

    fun paymentTips(orderBean:OrderListLocalLifeModel)
}
