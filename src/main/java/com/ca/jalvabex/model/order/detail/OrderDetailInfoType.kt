/*
 * Lists the rows of the order detail info section, each pairing a type code with its display
 * label.
 */
package com.ca.jalvabex.model.order.detail

enum class OrderDetailInfoType(val type: String, val desc: String) {
    TAKE_NUMBER("TAKE_NUMBER", "取号"),
    ORDER_SN("ORDER_SN", "订单号"),
    PAYMENT_ORDER("PAYMENT_ORDER", "支付订单号"),
    CREATED_AT("CREATED_AT", "下单时间"),
    PAY_TYPE("PAY_TYPE", "支付方式"),
    REMARK("REMARK", "备注"),
    TABLEWARE("TABLEWARE", "餐具")
}
