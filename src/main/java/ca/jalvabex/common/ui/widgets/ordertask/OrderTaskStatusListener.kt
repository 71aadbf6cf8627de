/*
 * Callbacks for order-task widgets: bottom data changes, failed claims, and requests to open the
 * task page or a link.
 */
package ca.jalvabex.common.ui.widgets.ordertask

import com.ca.jalvabex.model.common.OrderTaskStatusBean

interface OrderTaskStatusListener {
    //底部数据改变
    fun onChangeData(orderTaskStatusModule: OrderTaskStatusModule)

    //领取失败
    fun onReceivedFailed()

    //跳转订单状态领取弹窗页面
    fun onSkipOrderTaskActivity(data: OrderTaskStatusBean)

    //跳转活动
    fun onSkipLink(link: String)

}
