package ca.jalvabex.common.ui.widgets.ordertask

import androidx.annotation.Keep

/**
 * 领取并跳转 任务类型
 */
@Keep
enum class OrderTaskGetTaskType(val type: String) {
    /** 首页入口领取并跳转任务 */
    MAIN("main"),

    /** 订单详情页领取并跳转任务 */
    ORDER_DETAIL("order_detail"),

    /** 下单成功领取并跳转任务 */
    ORDER_SUCCESS("order_success"),
}
