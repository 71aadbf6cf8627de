/*
 * Three order kinds, each with an integer type code: 1, 2 or 4.
 */
package com.ca.jalvabex.model.order.common

enum class OrderBusinessType(val type: Int) {

    /**
     * 外卖提货单
     */
    WM_BUSINESS_TYPE(1),

    /**
     * 当地生活订单
     */
    DP_BUSINESS_TYPE(2),

    /**
     * 大促订单
     */
    PT_BUSINESS_TYPE(4);
}
