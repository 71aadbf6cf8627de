package com.ca.jalvabex.customer.app.p_order.create

/**
 * 友人代付所有按钮点击状态指定类型
 * 创建订单页列表按钮 -- 1
 * 创建订单页按钮 -- 2
 * 支付sdk友人代付按钮 -- 3
 * OrderDetail列表友人代付按钮 -- 4
 * OrderDetail页面友人代付按钮 -- 5
 */
enum class OrderProxyPaymentButtonType(val type: String) {

    /**
     * 创建订单页列表按钮
     */
    CREATE_ORDER_PAGE_LIST_TYPE("1"),

    /**
     * 创建订单页按钮
     */
    CREATE_ORDER_PAGE_BUTTON_TYPE("2"),

    /**
     * 支付sdk友人代付按钮
     */
    POST_PAYMENT_SDK_TYPE("3"),

    /**
     * OrderDetail列表友人代付按钮
     */
    ORDER_DETAIL_LIST_PAGE_TYPE("4"),

    /**
     * OrderDetail页面友人代付按钮
     */
    ORDER_DETAIL_PAGE_TYPE("5")
}
