/*
 * Maps proxy-payment order states to the integer codes compared against orderStatus.
 */
package com.ca.jalvabex.model.order.create

enum class OrderProxyPaymentStatus(val code: Int){
    ORDER_UNPAID(-5),    //未支付
    ORDER_CLOSED(-2),        //订单关闭
    ORDER_CANCEL(-1),        //订单取消
}
