/*
 * Lists the three pages a proxy-payment page can be opened from, each with a fixed string value.
 */
package com.ca.jalvabex.android.orders.common.ktx

enum class OrderProxyPaymentPageSource(val value:String){
    // 代付页面来源： 订单详情
    PAGE_SOURCE_ORDER_DETAIL("page_source_order_detail"),
    // 代付页面来源：  订单列表
    PAGE_SOURCE_ORDER_LIST("page_source_order_list"),
    // 代付页面来源：  订单创建完成页
    PAGE_SOURCE_ORDER_CREATE("page_source_order_create")
}
