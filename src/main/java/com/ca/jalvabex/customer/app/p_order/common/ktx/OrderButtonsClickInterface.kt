package com.ca.jalvabex.customer.app.p_order.common.ktx

import com.ca.jalvabex.model.order.list.OrderListLocalLifeModel
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel

/**
 * 订单按钮的点击事件CallBack
 */
interface OrderButtonsClickInterface {

    /**
     * 订单按钮的点击事件
     * [orderBean] 点击按钮的订单数据
     * [orderType] 订单的类型
     * [actionType] 点击按钮的类型
     * [orderButtonsCallBack] 跳转其他界面的CallBack
     * [onRefreshCallBack] 取消订单成功后的回调
     * [onRewardPointCallBack] (code) 领取积分返回的code
     */
    public fun clickOrderTakeOutButtons(
        orderBean: OrderListTakeOutModel,
        orderType: Int,
        actionType: Int?,
        orderButtonsCallBack: OrderTakeOutButtonsCallBackDelegate? = null,
        onRefreshCallBack: OrderButtonsClickCallBack? = null,
        onRewardPointCallBack: ((code: String) -> Unit)? = null
    )

    /**
     * 本地生活订单按钮的点击事件
     */
    public fun clickOrderLocalLifeButtons(
        orderBean: OrderListLocalLifeModel,
        orderType: Int,
        actionType: Int?,
        orderButtonsCallBack: OrderLocalLifeButtonsCallBackDelegate? = null
    )


}
