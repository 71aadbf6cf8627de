package com.ca.jalvabex.android.orders.list.view.adapter

import com.ca.jalvabex.model.order.common.StatusOptButton
import com.ca.jalvabex.model.order.list.OrderListLocalLifeModel
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel

/**
 * @Description 订单待评价Fragment中的列表 条目的监听
 */
interface OrderEvaluateListener {
    //条目自身事件
    fun onOrderItemClick(bean: OrderListTakeOutModel, orderType: Int)

    //触发跳转到餐厅详情
    fun onRestaurantItemClick(bean: OrderListTakeOutModel, orderType: Int)

    //显示留位指引图
    fun onDisplaySlotGuide(address: String?, photos: MutableList<String>, openGuideImageUrl: String?)

    //点击跳转到对应页面
    fun onSkipLink(link: String)

    //外卖订单按钮的点事件
    fun onOrderTakeOutButtonsClick(
        orderType: Int,
        bean: OrderListTakeOutModel,
        buttonBean: StatusOptButton
    )

    //本地生活订单按钮的点事件
    fun onOrderLocalLifeButtonsClick(
        orderType: Int,
        bean: OrderListLocalLifeModel,
        buttonBean: StatusOptButton
    );
}
