/*
 * Declares the actions that an order-list row offers for a take-out order: ordering again,
 * cancelling and confirming receipt, payment and price-difference payment, after-sales, reviews,
 * platform points and similar merchants. Each method takes the order's identifiers and state and
 * returns nothing. Results that callers need come back only through callbacks passed in, such as
 * onFinishCallBack, onCLickSureCallBack or onSuccessCallback. OrderTakeOutButtonsCallBackDelegate
 * is the implementation shown.
 */
package com.ca.jalvabex.customer.app.p_order.common.ktx

import com.ca.jalvabex.customer.app.evaluate.view.EvaluateEntranceSource
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderAgainOption
import com.ca.jalvabex.model.order.detail.OrderTxnBean

/**
 * 外卖
 */
interface OrderTakeOutButtonsCallBackListener {
    /**
     * 1. 再来一单
     */
    fun orderAgain(
        model: OrderAgainOption.AgainOrderOptionModel,
        orderStatus: Int?,
        onFinishCallBack: () -> Unit
    )

    /**
     * 2. 评价 跳转到评价页面
     */
    fun startEvaluateActivity(
        orderSn: String?,
        orderBizType: Int,
        businessType: Int,
        entranceSource: EvaluateEntranceSource?
    )


    /**
     * 3. 补差价
     */
    fun startPostPayActivity(bean: OrderTxnBean)

    /**
     * 跳转到代付页面
     */
    fun startOrderProxyPaymentActivity(paymentOrderId: String?, orderSn: String?)

    /**
     * 查询交易流水后跳转补差价支付
     */
    fun onPayDiff(orderSn: String?, businessType: Int)

    /**
     * 2.跳转立即付款
     */
    fun onPayOnline(orderSn: String?, shippingType: Int, status: Int?)

    /**
     * 外卖按钮点击售后，跳转售后页面
     */
    fun onAfterSale(
        orderSn: String?,
        shippingType: Int,
        status: Int?,
        businessType: Int
    )

    /**
     * 1.订单取消
     */
    fun onCancelOrder(
        orderSn: String?,
        businessType: Int,
        shippingType: Int,
        status: Int?,
        price: String?,
        onRefreshCallBack: OrderButtonsClickCallBack?
    )

    /**
     * 1.订单完成
     */
    fun onReceivedOrder(
        orderSn: String?,
        businessType: Int,
        shippingType: Int,
        status: Int?,
        onCLickSureCallBack: () -> Unit
    )


    /**
     * 外卖按钮点击我的评价，跳转我的评价页面
     */
    fun startMyEvaluateActivity(orderSn: String?, businessType: Int)

    /**
     * 查看状态：跳转订单详情页
     */
    fun onCheckStatus(
        orderSn: String?, businessType: Int, shippingType: Int, status: Int?
    )

    /**
     * Opens the order detail page; the implementation reuses it for other actions, such as
     * onCheckStatus and the receipt confirmation, so overriding it changes those paths as well.
     */
    fun startOrderDetailActivity(orderSn: String?, businessType: Int)

    /**
     * 收取平台积分
     */
    fun receivePlatformPoint(
        orderSn: String?, businessType: Int,onSuccessCallback:(String?)->Unit
    )

    /**
     * 查看相似的店
     */
    fun startSimilarMerchantActivity(restaurantId: String?, shippingType: Int?)

}
