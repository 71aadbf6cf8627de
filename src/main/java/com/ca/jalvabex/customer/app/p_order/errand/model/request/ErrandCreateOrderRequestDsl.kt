package com.ca.jalvabex.customer.app.p_order.errand.model.request

import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandAddressData
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandAddressType

/**
 * 使用DSL api包装创建跑腿单请求参数
 */
@ErrandCreateOrderRequestAnnotation
interface ErrandCreateOrderRequestDsl {

    /**
     * confirmOrderProcessId
     */
    fun setConfirmOrderProcessId(orderProcessId: String?): ErrandCreateOrderRequestDsl

    /**
     * 设置 地址相关 参数
     */
    fun setAddress(type: ErrandAddressType, address: ErrandAddressData): ErrandCreateOrderRequestDsl

    /**
     * 设置 优惠券 参数
     */
    fun setCoupon(notUseDiscount: Int, couponId: String?): ErrandCreateOrderRequestDsl

    /**
     * 设置 商品信息 参数
     */
    fun setItemInfo(itemType: String, itemWeight: Int): ErrandCreateOrderRequestDsl

    /**
     * 设置 Tip 参数
     */
    fun setTip(amount: String): ErrandCreateOrderRequestDsl

    /**
     * 设置 取件时间 参数
     */
    fun setPickupTime(pickupTime: String): ErrandCreateOrderRequestDsl

    /**
     * 设置 下单备注 参数
     */
    fun setRemark(userRemark: String?): ErrandCreateOrderRequestDsl

    /**
     * 设置 支付上下文 的参数
     */
    fun setPaymentParam(paymentParam: String): ErrandCreateOrderRequestDsl

}
