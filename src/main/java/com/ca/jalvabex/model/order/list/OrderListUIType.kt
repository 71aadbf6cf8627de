package com.ca.jalvabex.model.order.list

/**
 * @Description 订单列表UI类型
 */
enum class OrderListUIType(val type: Int) {
    /**
     * type values 1 to 5 are the stored layout codes; each must stay unique.
     */
    RESTAURANT_AND_GOODS_TYPE(1), // Wm外卖正常类型
    UNPAID_TYPE(2), // Wm外卖因未登录而展示的数据类型
    MAP_TYPE(3), // Wm订单跟踪订单列表
    SINGLE_RESTAURANT_TYPE(4), // Wm外卖凡团用户
    MARKETING_ADS_BANNER_TYPE(5) // Wm营销横额模型
}
