/*
 * Enumerates operation types, each with a string value equal to its constant name.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model

enum class PursuitOperateType(val type: String) {
    OPERATE_APPEND_SHOP_MORE("OPERATE_APPEND_SHOP_MORE"), // 操作类型 追加推荐更多

    EXIT_APPEND("EXIT_APPEND") // 操作类型 退出追加推荐列表
}
