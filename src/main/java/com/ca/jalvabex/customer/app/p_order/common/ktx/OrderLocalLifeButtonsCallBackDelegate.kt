/*
 * Maps each local-life order button to an action using the context of the wrapped WindowDelegate.
 * Most buttons forward a server-supplied link to LinkSkipActivityManager. Payment opens the
 * post-pay page and, on success, follows the order-detail link. Tip payment builds a Flutter route
 * link from the order's sn. The class is open, so individual buttons can be overridden.
 */
package com.ca.jalvabex.customer.app.p_order.common.ktx

import android.app.Activity

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData
import ca.jalvabex.common.window.WindowDelegate

import com.ca.jalvabex.customer.app.evaluate.view.MyEvaluateActivity
import com.ca.jalvabex.customer.app.mainv2.utils.LinkSkipHelper
import com.ca.jalvabex.customer.app.payresult_v2.PaymentResultManager
import com.ca.jalvabex.domain.logic.route.FlutterRoutePageEnums
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.logic.route.RouteLinkBuilder
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTrackUtils
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.list.OrderListLocalLifeModel

/**
 * @description 本地生活订单列表Buttons回调交给此代理
 */
open class OrderLocalLifeButtonsCallBackDelegate(private val windowDelegate: WindowDelegate<*>) :
    OrderLocalLifeButtonsCallBackListener {

    /**
     * The link is forwarded unchanged along with "1"; writeReview does the same.
     */
    override fun orderAgain(againOrderLink: String?) {
        // 订单列表Order Again按钮
        LinkSkipActivityManager.skipActivity(windowDelegate.context, againOrderLink,"1")
    }

    /**
     * Payment starts only when orderPayNo is non-blank and the context is an Activity; otherwise
     * the tap does nothing. The payment SDK is given windowDelegate.activity, not the context.
     */
    override fun paymend(orderPayNo: String?, orderDetailLink: String?) {
        //支付
        if (orderPayNo.isNotNullOrEmptyOrBlank() && windowDelegate.context is Activity) {
            // Exceptions thrown while building or starting the payment flow are handed to
            // PaymentResultManager with their localized message.
            try {
                // Every result block closes the payment page first. Only success then opens
                // orderDetailLink.
                FTPaymentSDK.with(windowDelegate.activity as Activity)
                    .createPostPayService()
                    .showPostPaymentPage()
                    .withData(PaymentPostPayRequestData(orderPayNo))
                    .setResultBlock(successBlock = { map, closePage ->
                        closePage.invoke()
                        LinkSkipHelper.getInstants().skipPageSingleLink(windowDelegate.context, orderDetailLink)
                    }, failBlock = { resultCode, resultMessage, closePage ->
                        closePage.invoke()
                    }, cancelBlock = { resultCode, resultMessage, closePage ->
                        closePage.invoke()
                    })
                    .doAction()
            } catch (e: Exception) {
                PaymentResultManager(windowDelegate.context).doPayRequestError(e.localizedMessage)
            }
        }
    }

    override fun writeReview(publishEvaluatePageLink: String?) {
        //评价
        LinkSkipActivityManager.skipActivity(windowDelegate.context, publishEvaluatePageLink,"1")
    }

    /**
     * The click is tracked under the DP business type, as a string, before opening the evaluations
     * for orderSn.
     */
    override fun viewReviews(orderSn: String?) {
        //查看评价
        EvaluateTrackUtils.orderListViewReviewClick(OrderBusinessType.DP_BUSINESS_TYPE.type.toString())
        MyEvaluateActivity.startActivity(windowDelegate.context, orderSn)
    }

    /**
     * Unlike the other link buttons, no "1" argument is passed here.
     */
    override fun skipToLocalLifeLink(link: String?) {
        //跳转本地生活链接
        LinkSkipActivityManager.skipActivity(windowDelegate.context, link)
    }

    /**
     * Builds a link to LOCAL_LIFE_TIP_PAGE with orderSn, which becomes "" when null, and source
     * "app".
     */
    override fun paymentTips(orderBean: OrderListLocalLifeModel) {
        //小费支付
        val jumpLink = RouteLinkBuilder.buildFlutterLink(
            FlutterRoutePageEnums.LOCAL_LIFE_TIP_PAGE.path, data = mutableMapOf(
                "orderSn" to (orderBean.oderSn ?: ""), "source" to "app"
            )
        )
        LinkSkipActivityManager.skipActivity(windowDelegate.context, jumpLink)
    }

}
