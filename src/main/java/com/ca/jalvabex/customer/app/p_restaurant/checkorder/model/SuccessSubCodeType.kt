/*
 * Maps success subcode types to integer codes that ToastMsgBean.msgCode is checked against.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder.model

/**
 * 订单成功异常类型
 */
enum class SuccessSubCodeType(val type: Int) {
    REQUEST_MINI_SHOP(10001)
}
