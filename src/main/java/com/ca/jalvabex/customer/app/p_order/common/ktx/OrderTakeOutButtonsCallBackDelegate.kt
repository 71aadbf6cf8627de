/*
 * Turns each button on a take-out order in the order list into navigation, a dialog or a use-case
 * request, opening screens from the context held by the WindowDelegate passed in. All network work
 * goes through use cases that share one lazily created OrderApiRepository and are bound to the
 * delegate's lifecycleOwner, so each is built only on first use. The price-difference flow chains
 * calls: onPayDiff fetches an OrderTxnBean, then startPostPayActivity opens the payment page and,
 * on success, queries completion status before opening the pay-success page. The class is open so
 * a caller can override single actions and keep the rest.
 */
package com.ca.jalvabex.customer.app.p_order.common.ktx

import ca.jalvabex.lib_net.base.ExtraData
import android.content.Context
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.window.WindowDelegate
import ca.jalvabex.lib_net.base.BaseResponse2
import com.ca.jalvabex.android.orders.common.ktx.OrderProxyPaymentPageSource
import com.ca.jalvabex.android.orders.list.view.dialog.OrderListReceiveMiliPointDialog
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.aftersales.view.AfterSalesDetailActivity
import com.ca.jalvabex.customer.app.evaluate.view.EvaluateEntranceSource
import com.ca.jalvabex.customer.app.evaluate.view.MyEvaluateActivity
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOption
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderAgainOption
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderCheckCancelOption
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderEvaluateOption
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl.OrderReceivedOption
import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentButtonType
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentTrackUtils
import com.ca.jalvabex.customer.app.p_order.create.view.OrderProxyPaymentActivity
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantRoute
import com.ca.jalvabex.customer.app.payresult_v2.PaymentResultManager
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.domain.orders.DoRewardOrderPointsRequestModel
import com.ca.jalvabex.domain.orders.DoRewardOrderPointsUseCase
import com.ca.jalvabex.domain.orders.GetTxnRequest
import com.ca.jalvabex.domain.orders.GetTxnUseCase
import com.ca.jalvabex.domain.orders.QueryOrderCompleteStatusCase
import com.ca.jalvabex.domain.orders.QueryOrderCompleteStatusRequest
import com.ca.jalvabex.domain.orders.QueryPatchOrderCompleteStatusUseCase
import com.ca.jalvabex.model.order.detail.OrderTxnBean
import com.ca.jalvabex.model.order.success.OrderRewardPointsResultModel
import com.ca.jalvabex.model.order.success.OrderStatusModel
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

/**
 * The WindowDelegate's context, activity and lifecycleOwner must stay valid while actions and
 * their pending requests can still fire, because every member reads them lazily or at call time.
 */
open class OrderTakeOutButtonsCallBackDelegate(private val windowDelegate: WindowDelegate<*>) :
    OrderTakeOutButtonsCallBackListener {
    /**
     * Shared by all four use cases below; being lazy, no repository is made when the user taps
     * only navigation buttons.
     */
    private val orderApiRepository by lazy { OrderApiRepository() }

    /**
     * Runs the completion-status query in startPostPayActivity only when the bean's isPatch is
     * true.
     */
    private val confirmOrderPatchSuccessUseCase by lazy {
        QueryPatchOrderCompleteStatusUseCase(
            orderApiRepository,
            windowDelegate.lifecycleOwner
        )
    }

    /**
     * Runs the completion-status query in startPostPayActivity when the bean's isPatch is false.
     */
    private val getOrderStatusUseCase by lazy {
        QueryOrderCompleteStatusCase(
            orderApiRepository,
            windowDelegate.lifecycleOwner
        )
    }

    /**
     * Fetches the transaction record that onPayDiff then hands to startPostPayActivity.
     */
    private val mGetTxnUseCase by lazy {
        GetTxnUseCase(
            windowDelegate.lifecycleOwner,
            orderApiRepository
        )
    }

    /**
     * Sends the pay-success notice, opens the success page and shows pay-request errors; built
     * from the window context on first use.
     */
    private val paymentResultManager by lazy {
        PaymentResultManager(windowDelegate.context)
    }

    /**
     * Runs the point-claim request for receivePlatformPoint.
     */
    private val doRewardPlatformPointUseCase by lazy {
        DoRewardOrderPointsUseCase(
            windowDelegate.lifecycleOwner,
            orderApiRepository
        )
    }

    /**
     * 1. 再来一单
     */
    override fun orderAgain(
        model: OrderAgainOption.AgainOrderOptionModel,
        orderStatus: Int?,
        onFinishCallBack: () -> Unit
    ) {
        // onFinishCallBack fires only through the listener's onFinish; onStart is empty, so the
        // caller gets no start signal.
        OrderAgainOption().start(
            windowDelegate.context,
            model,
            object : OrderOption.OnOrderOptionListener {
                override fun onStart() {

                }

                override fun onFinish() {
                    onFinishCallBack()
                }

            }
        )
    }

    /**
     * 2. 评价 跳转到评价页面
     */
    override fun startEvaluateActivity(
        orderSn: String?,
        orderBizType: Int,
        businessType: Int,
        entranceSource: EvaluateEntranceSource?
    ) {
        // The page-from value is fixed to "Orderlist"; a null entranceSource yields a null source
        // on the builder.
        val model =
            OrderEvaluateOption.EvaluateOptionModel.Builder()
                .setOrderSn(orderSn)
                .setPageFrom("Orderlist")
                .setOrderBizType(orderBizType)
                .setEntranceSource(entranceSource?.source)
                .build()
        // With a null listener the caller gets no finish signal from the review flow.
        OrderEvaluateOption().start(windowDelegate.context, model, null)
    }

    /**
     * 3. 补差价
     */
    override fun startPostPayActivity(bean: OrderTxnBean) {
        // Only IllegalArgumentException and IllegalStateException raised while building or
        // launching the payment page are caught; any other exception reaches the caller.
        try {
            // If the delegate has no activity, nothing is shown and no callback runs.
            if (windowDelegate.activity != null) {
                val promptActivity = windowDelegate.activity!!
                // The payment SDK reports one of three outcomes through the blocks below, and each
                // block receives closePage to dismiss the payment page.
                FTPaymentSDK.with(promptActivity).createPostPayService().showPostPaymentPage()
                    .withData(
                        PaymentPostPayRequestData(
                            bean.paymentOrderId,
                            false
                        )
                    ).setResultBlock(
                        successBlock = { result, closePage ->
                            if (FTPaymentSDK.isFriendPayType(result)) {
                                //友付
                                //埋点

                                OrderProxyPaymentTrackUtils.friendPayButtonClick(OrderProxyPaymentButtonType.POST_PAYMENT_SDK_TYPE.type)

                                // A friend-pay result hands the same bean to the proxy payment
                                // page with the order-list source, and only then closes the SDK
                                // page.
                                OrderProxyPaymentActivity.startActivity(
                                    windowDelegate.context,
                                    bean,
                                    OrderProxyPaymentPageSource.PAGE_SOURCE_ORDER_LIST.value
                                )
                                closePage()
                            } else {
                                //需重新请求接口 再做后续动作
                                val request =
                                    QueryOrderCompleteStatusRequest(bean.orderSn, bean.orderPatchSn)
                                //需区分patchShow
                                if (bean.isPatch) {
                                    // The patch and non-patch branches build identical options and
                                    // differ only in which use case runs the query.
                                    val option = UseCaseExecuteOption<QueryOrderCompleteStatusRequest, OrderStatusModel, ExtraData>()
                                    option.request = request
                                    // The response data is cast to OrderStatusModel, null if
                                    // absent, and the success notice is sent before the success
                                    // page is opened.
                                    option.onSuccess = {
                                        paymentResultManager.notifyPaySuccess(
                                            bean.isPatch,
                                            it?.data as OrderStatusModel?
                                        )
                                        paymentResultManager.launchPaySuccessPage(
                                            bean.isPatch,
                                            bean.orderSn,
                                            it?.data as OrderStatusModel?
                                        )
                                    }
                                    option.errorToast = {
                                        false
                                    }
                                    // closePage is deferred to onFinish instead of being called at
                                    // once, so the payment page stays up until the status query
                                    // reports back.
                                    option.onFinish = {
                                        closePage()
                                    }
                                    confirmOrderPatchSuccessUseCase.ktxExecute2Inner(option)
                                } else {
                                    val option = UseCaseExecuteOption<QueryOrderCompleteStatusRequest, OrderStatusModel, ExtraData>()
                                    option.request = request
                                    option.onSuccess = {
                                        paymentResultManager.notifyPaySuccess(
                                            bean.isPatch,
                                            it?.data as OrderStatusModel?
                                        )
                                        paymentResultManager.launchPaySuccessPage(
                                            bean.isPatch,
                                            bean.orderSn,
                                            it?.data as OrderStatusModel?
                                        )
                                    }
                                    option.errorToast = {
                                        false
                                    }
                                    option.onFinish = {
                                        closePage()
                                    }
                                    getOrderStatusUseCase.ktxExecute2Inner(option)
                                }
                            }
                        },
                        failBlock = { _, tipMessage, closePage ->
                            closePage()
                        },
                        cancelBlock = { _, message, closePage ->
                            closePage()
                        }
                    ).doAction()
            }
        } catch (e: IllegalArgumentException) {
            // Both caught exception types end here, with their localized message shown as a
            // pay-request error.
            paymentResultManager.doPayRequestError(e.localizedMessage)
        } catch (e: IllegalStateException) {
            paymentResultManager.doPayRequestError(e.localizedMessage)
        }
    }
    override fun startOrderProxyPaymentActivity(paymentOrderId: String?, orderSn: String?) {
        // The bean carries only paymentOrderId and orderSn; its middle argument is null.
        val bean = OrderTxnBean(paymentOrderId,null, orderSn)
        OrderProxyPaymentActivity.startActivity(
            windowDelegate.context,
            bean,
            OrderProxyPaymentPageSource.PAGE_SOURCE_ORDER_LIST.value
        )

    }

    /**
     * 查询交易流水后跳转补差价支付
     */
    override fun onPayDiff(orderSn: String?, businessType: Int) {

        // Only onSuccess is set here; when the response data is null, startPostPayActivity is not
        // called and nothing opens.
        val option = UseCaseExecuteOption<GetTxnRequest, OrderTxnBean, ExtraData>()
        option.request = GetTxnRequest(orderSn, businessType)
        option.onSuccess = {
            it?.data?.also {
                startPostPayActivity(it)
            }
        }
        mGetTxnUseCase.ktxExecute2Inner(option)
    }

    /**
     * 2.跳转立即付款
     */
    override fun onPayOnline(orderSn: String?, shippingType: Int, status: Int?) {
        // Navigates by router path, passing orderSn as the KEY_ORDER_SN extra.
        JustRouter.getInstance().path("/app/skip/online_pay")
            .withString("KEY_ORDER_SN", orderSn)
            .navigation(windowDelegate.context)
    }

    /**
     * 外卖按钮点击售后，跳转售后页面
     */
    override fun onAfterSale(
        orderSn: String?,
        shippingType: Int,
        status: Int?,
        businessType: Int
    ) {
        // status and shippingType are sent as strings; a null status becomes the text "null",
        // since toString on a null Int? returns that.
        AfterSalesDetailActivity.startAfterSalesDetailActivity(
            windowDelegate.context,
            orderSn,
            status.toString(),
            shippingType.toString(),
            businessType
        )
    }


    /**
     * 1.订单取消
     */
    override fun onCancelOrder(
        orderSn: String?,
        businessType: Int,
        shippingType: Int,
        status: Int?,
        price: String?,
        onRefreshCallBack: OrderButtonsClickCallBack?
    ) {
        // A null status is replaced by 0 before the model is built, and the null listener gives no
        // completion signal.
        OrderCheckCancelOption().start(
            windowDelegate.context,
            OrderCheckCancelOption.OrderCancelOptionModel(
                orderSn,
                price,
                businessType,
                shippingType,
                status ?: 0
            ),
            null
        )
    }


    /**
     * 1.订单完成
     */
    override fun onReceivedOrder(
        orderSn: String?,
        businessType: Int,
        shippingType: Int,
        status: Int?,
        onCLickSureCallBack: () -> Unit
    ) {
        val context = windowDelegate.context
        // Cancel has a null handler, so only the right-hand confirm button starts any work.
        val dialog = PromptDialog.Builder()
            .setTitle(context.getString(R.string.order_detail_received_dialog_title))
            .setContent(context.getString(R.string.order_detail_received_dialog_content))
            .setLeftButton(context.getString(R.string.dialogBtn_cancel), null)
            .setRightButton(
                context.getString(R.string.order_detail_received_dialog_confirm_text)
            ) { view, popupView ->
                onCLickSureCallBack.invoke()
                // onCLickSureCallBack has already run before this request starts; when the option
                // finishes, the detail page opens for the same order.
                OrderReceivedOption().start(
                    context,
                    OrderReceivedOption.OrderReceivedOptionModel(orderSn),
                    object : OrderOption.OnOrderOptionListener {
                        override fun onStart() {

                        }

                        override fun onFinish() {
                            startOrderDetailActivity(orderSn, businessType)
                        }
                    }
                )
                // The dialog is dismissed right after the option starts, without waiting for it to
                // finish.
                popupView.dismiss()
            }
            .build(context)
        dialog.showDialog()
    }

    /**
     * 外卖按钮点击我的评价，跳转我的评价页面
     */
    override fun startMyEvaluateActivity(orderSn: String?, businessType: Int) {
        MyEvaluateActivity.startActivity(windowDelegate.context, orderSn)
    }

    /**
     * 查看状态：跳转订单详情页
     */
    override fun onCheckStatus(
        orderSn: String?, businessType: Int, shippingType: Int, status: Int?
    ) {
        // Delegates to startOrderDetailActivity, so overriding that one method changes this button
        // too.
        startOrderDetailActivity(orderSn, businessType)
    }


    /**
     * Single overridable entry to the order detail page, also used after receipt is confirmed.
     */
    override fun startOrderDetailActivity(orderSn: String?, businessType: Int) {
        OrderDetailActivity.startOrderDetailActivity(
            windowDelegate.context, orderSn, businessType
        )
    }

    /**
     * The click analytics event is sent before the request runs, so it is logged whatever the
     * claim's outcome.
     */
    override fun receivePlatformPoint(
        orderSn: String?,
        businessType: Int,
        onSuccessCallback: (String?) -> Unit
    ) {
        //埋点
        AnalyticsManager.getGrowingIOServer().event(
            AnalyticsEvent.create(
                "OrderListPageMiloClaimClick",
                linkedMapOf()
            )
        )
        // The scene sent with the claim is fixed to "ORDER_LIST_PAGE".
        val option = UseCaseExecuteOption<DoRewardOrderPointsRequestModel, OrderRewardPointsResultModel, ExtraData>()
        option.request = DoRewardOrderPointsRequestModel(
            orderSn = orderSn, scene = "ORDER_LIST_PAGE"
        )
        // Success needs currentTotalScore to parse as an Int: "120" calls onSuccessCallback and
        // shows a dialog with 120, while null, blank or "12.5" do nothing, not even the callback.
        option.onSuccess = { response ->
            (response?.data as OrderRewardPointsResultModel?)?.also { resData ->
                resData.currentTotalScore?.takeIf {
                    it.isNotNullOrEmptyOrBlank()
                }?.toIntOrNull()?.also { jewelCount ->
                    onSuccessCallback(orderSn)
                    // onSuccessCallback runs before the dialog is built, so the caller hears of
                    // the claim whether or not the dialog is used.
                    OrderListReceiveMiliPointDialog(
                        windowDelegate.context, jewelCount
                    ).also { dialog ->
                        dialog.setInterestPointClickListener {


                            // The tap handler reads taskCenterLink from the same response; the
                            // cast with !! runs only inside this branch, which is reached only
                            // when the data was non-null.
                            val context: Context = windowDelegate.context
                            LinkSkipActivityManager.skipActivity(
                                context,
                                (response.data!! as OrderRewardPointsResultModel).taskCenterLink
                            )
                        }
                    }.showDialog()
                }
            }
        }
        doRewardPlatformPointUseCase.ktxExecute2Inner(
            option
        )
    }


    override fun startSimilarMerchantActivity(restaurantId: String?, shippingType: Int?) {
        // Passes false and the fixed source "ORDER_LIST_NEARBY" along with the restaurant id and
        // shipping type.
        SimilarMerchantRoute.instance.startSimilarMerchantActivity(
            windowDelegate.context, restaurantId, shippingType, false, "ORDER_LIST_NEARBY"
        )
    }
}
