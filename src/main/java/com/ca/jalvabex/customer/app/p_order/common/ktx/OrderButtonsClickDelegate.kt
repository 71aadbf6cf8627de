/*
 * Sends an order-list button press to the matching method on a callback delegate. Take-out orders
 * switch on numeric action codes, while local-life orders switch on DPOrderOptType values. Each
 * call first stores the caller's delegate, or a new default built from windowDelegate, in a
 * lateinit field. It then passes fields taken from the order model to the one chosen method.
 */
package com.ca.jalvabex.customer.app.p_order.common.ktx

import ca.jalvabex.common.window.WindowDelegate

import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderAgainOption
import com.ca.jalvabex.model.order.common.DPOrderOptType
import com.ca.jalvabex.model.order.detail.OrderTxnBean
import com.ca.jalvabex.model.order.list.OrderListLocalLifeModel
import com.ca.jalvabex.model.order.list.OrderListTakeOutModel

/**
 * 点击按钮的事件
 */
public class OrderButtonsClickDelegate(private val windowDelegate: WindowDelegate<*>) : OrderButtonsClickInterface {

    private lateinit var localLifeCallBackDelegate: OrderLocalLifeButtonsCallBackDelegate
    private lateinit var takeOutCallBackDelegate: OrderTakeOutButtonsCallBackDelegate

    /**
     * 外卖订单按钮的点击事件
     * [onRefreshCallBack] 取消订单后 刷新界面的CallBack
     */
    public override fun clickOrderTakeOutButtons(
        orderBean: OrderListTakeOutModel,
        orderType: Int,
        actionType: Int?,
        orderButtonsCallBack: OrderTakeOutButtonsCallBackDelegate?,
        onRefreshCallBack: OrderButtonsClickCallBack?,
        onRewardPointCallBack: ((code: String) -> Unit)?
    ) {
        // A delegate supplied by the caller wins; otherwise a fresh default is built from
        // windowDelegate on every call, replacing the one stored by the previous call.
        takeOutCallBackDelegate = orderButtonsCallBack ?: OrderTakeOutButtonsCallBackDelegate(windowDelegate)
        // A null or unlisted actionType matches no branch, and the press is ignored; for example,
        // 3 builds a reorder request and 2 cancels the order.
        when (actionType) {
            3 -> {
                // A missing restaurant id, order sn or trace id becomes an empty string, so the
                // reorder model never receives null for them.
                val againOptionModel = OrderAgainOption.AgainOrderOptionModel(
                    orderBean.getShippingType_2(),
                    orderBean.restaurant?.restaurantId ?: "",
                    orderBean.sn ?: "",
                    orderBean.rTraceId ?: ""
                )
                //操作成功后跳转到商家页面
                takeOutCallBackDelegate.orderAgain(againOptionModel,
                        orderBean.status) {
                    // This trailing lambda opens the restaurant page for this order type; when it
                    // runs depends on orderAgain.
                    orderBean.goToRestaurant(windowDelegate.context, orderType, true)
                }
            }
            5 -> {
                // orderType fills two separate parameters of startEvaluateActivity.
                takeOutCallBackDelegate.startEvaluateActivity(orderBean.sn, orderType, orderType, null)
            }
            1 -> {
                val payModel = OrderTxnBean(orderBean.paymentOrderId, null, orderBean.sn)
                takeOutCallBackDelegate.startPostPayActivity(payModel)
            }
            23 -> {
                takeOutCallBackDelegate.startOrderProxyPaymentActivity(
                    orderBean.paymentOrderId, orderBean.sn
                )
            }
            0 -> {
                takeOutCallBackDelegate.onPayOnline(orderBean.sn, orderBean.getShippingType_2(), orderBean.status)
            }
            2 -> {
                // onRefreshCallBack is passed on only in this branch, so only cancelling can ask
                // the screen to refresh.
                takeOutCallBackDelegate.onCancelOrder(orderBean.sn, orderType, orderBean.getShippingType_2(), orderBean.status, orderBean.price, onRefreshCallBack)
            }
            //接受订单
            14 -> {
                // The empty trailing lambda means nothing extra happens here once the order is
                // received.
                takeOutCallBackDelegate.onReceivedOrder(orderBean.sn, orderType, orderBean.getShippingType_2(), orderBean.status) {
                }
            }
            9 -> {
                takeOutCallBackDelegate.onCheckStatus(orderBean.sn, orderType, orderBean.getShippingType_2(), orderBean.status)
            }
            17 -> {
                takeOutCallBackDelegate.startMyEvaluateActivity(orderBean.sn, orderType)
            }
            10 -> {
                takeOutCallBackDelegate.onAfterSale(orderBean.sn, orderBean.getShippingType_2(), orderBean.status, orderType)
            }
            8 -> { //订单补差价
                takeOutCallBackDelegate.onPayDiff(orderBean.sn, orderType)
            }
            24 -> {  //领取积分
                // A null code from the delegate becomes an empty string before it reaches
                // onRewardPointCallBack, and nothing is sent if that callback is null.
                takeOutCallBackDelegate.receivePlatformPoint(orderBean.sn, orderType) { code ->
                    onRewardPointCallBack?.invoke(code.orEmpty())
                }
            }
            25 -> {  //相似商家推荐
                takeOutCallBackDelegate.startSimilarMerchantActivity(orderBean.restaurant?.restaurantId, orderBean.getShippingType_2())
            }

        }
    }

    /**
     * 本地生活类型的点击
     *
     * @param orderBean 订单信息
     * @param orderType 订单类型
     * @param actionType 点击的按钮类型
     */
    override fun clickOrderLocalLifeButtons(
        orderBean: OrderListLocalLifeModel,
        orderType: Int,
        actionType: Int?,
        orderButtonsCallBack: OrderLocalLifeButtonsCallBackDelegate?
    ) {
        // The same rule as the take-out path applies: the caller's delegate is used if given,
        // otherwise a new default is built.
        localLifeCallBackDelegate = orderButtonsCallBack ?: OrderLocalLifeButtonsCallBackDelegate(windowDelegate)
        // actionType is compared with each DPOrderOptType value, and no match means nothing
        // happens.
        when (actionType) {
            DPOrderOptType.AGAIN.value -> {
                localLifeCallBackDelegate.orderAgain(orderBean.link?.oneMoreOrder)
            }
            //支付
            DPOrderOptType.PAYMENT.value -> {
                localLifeCallBackDelegate.paymend(orderBean.orderPayNo, orderBean.orderResultLink)
            }
            //查看券码
            DPOrderOptType.COUPON_PACK.value -> {
                localLifeCallBackDelegate.skipToLocalLifeLink(orderBean.link?.orderDetail)
            }
            //发表评论
            DPOrderOptType.REVIEW.value -> {
                localLifeCallBackDelegate.writeReview(orderBean.link?.review)
            }
            //查看评论
            DPOrderOptType.VIEW_REVIEW.value -> {
                localLifeCallBackDelegate.viewReviews(orderBean.oderSn)
            }
            //补款
            DPOrderOptType.TIPS.value -> {
                // Unlike the other branches, this one passes the whole order model and leaves the
                // delegate to pick the fields it needs.
                localLifeCallBackDelegate.paymentTips(orderBean)
            }
        }
    }
}
