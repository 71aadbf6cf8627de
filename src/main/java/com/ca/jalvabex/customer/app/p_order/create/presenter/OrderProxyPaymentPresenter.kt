/*
 * Runs a proxy-payment order page: it loads the order's payment detail, re-checks the order status
 * before acting on a button, and then shares a marketing link, routes to order screens, or opens
 * the payment SDK's post-pay page. The three use cases share one lazily created OrderApiRepository
 * and lifecycleOwnerCompat, and each reports back through onSuccess, apiError, businessError and
 * sometimes completer callbacks. Both check methods fetch fresh detail first and only go on when
 * the fetched status string equals the caller's current status; otherwise they refresh the view.
 * After a successful SDK payment, the transaction's isPatch flag decides which completion query
 * runs, and the result picks the success page or the order list.
 */
package com.ca.jalvabex.customer.app.p_order.create.presenter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData
import ca.jalvabex.android.router.JustRouter
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.ktxSilentExecute2
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.android.orders.complete.view.OnlinePaySuccessActivity
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentContact
import com.ca.jalvabex.customer.app.p_order.create.OrderProxyPaymentTrackUtils
import com.ca.jalvabex.customer.app.p_restaurant.marketing.ShareInfoManager
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.ActivityMarketingRequest
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.ActivityMarketingUseCase
import com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase.MarketingActivityType
import com.ca.jalvabex.customer.app.payresult_v2.PaymentResultManager
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.GetOrderProxyPaymentDetailUseCase
import com.ca.jalvabex.domain.orders.QueryOrderCompleteStatusCase
import com.ca.jalvabex.domain.orders.QueryOrderCompleteStatusRequest
import com.ca.jalvabex.domain.orders.QueryPatchOrderCompleteStatusUseCase
import com.ca.jalvabex.domain.orders.request.OrderProxyPaymentRequestModel
import com.ca.jalvabex.model.order.create.OrderProxyPaymentModel
import com.ca.jalvabex.model.order.create.OrderProxyPaymentOrderModel
import com.ca.jalvabex.model.order.create.OrderProxyPaymentStatus
import com.ca.jalvabex.model.order.detail.OrderTxnBean

class OrderProxyPaymentPresenter : BasePresenter<OrderProxyPaymentContact.View>(),
    OrderProxyPaymentContact.Presenter {

    companion object {
        /**
         * Link parameter for the share request; its value is always "1" or "0" from the
         * needShowGoods flag.
         */
        const val KEY_SHARE_PARAM_NEED_SHOW_GOODS = "needShowGoods"
        const val KEY_PATCH_ORDER_SN = "patchSn"
    }

    /**
     * Fetches the share entity for the unpaid-order share; built on its first use.
     */
    private val shareInfoUserCase by lazy {
        ActivityMarketingUseCase(lifecycleOwnerCompat)
    }

    /**
     * Single repository instance handed to all three order use cases below.
     */
    private val orderRepository by lazy { OrderApiRepository() }

    // 订单信息查询
    private val orderProxyPaymentDetailUseCase by lazy {
        // Used by getOrderProxyPaymentDetail, checkOrderStatus and checkSelfPayOrderStatus alike.
        GetOrderProxyPaymentDetailUseCase(
            lifecycleOwnerCompat,
            orderRepository
        )
    }

    //正常单
    private val queryOrderCompleteStatusCase by lazy {
        // Chosen in startPostPay when orderTxnBean.isPatch is false; the other query is chosen
        // when it is true.
        QueryOrderCompleteStatusCase(orderRepository, lifecycleOwnerCompat)
    }
    //补差价单
    private val queryPatchOrderCompleteStatusCase by lazy {
        QueryPatchOrderCompleteStatusUseCase(orderRepository, lifecycleOwnerCompat)
    }

    //支付结果管理类
    private val paymentResultManager by lazy {
        // The !! means getPageContext must return non-null when this field is first read, which
        // happens inside the normal-order status query or the startPostPay exception handler.
        PaymentResultManager(
            this@OrderProxyPaymentPresenter.view.getPageContext()!!
        )
    }

    /**
     * Acts on the order's current status after checkOrderStatus has confirmed it is unchanged;
     * every branch except the unpaid one also finishes the page.
     */
    private fun onBtnClick(
        orderProxyPaymentInfo: OrderProxyPaymentOrderModel,
        orderSn: String?,
        orderPatchSn: String?,
        needShowGoods: Boolean
    ) {
        // A null orderStatus makes the method return with no tracking, navigation or finish.
        when (orderProxyPaymentInfo.orderStatus ?: return) {
            OrderProxyPaymentStatus.ORDER_UNPAID.code -> { // 未支付
                // Each branch sends its own tracking value: "1" here, "2" for cancel, "3" for a
                // paid order, and "4" in startPostPay.
                OrderProxyPaymentTrackUtils.friendPayPageButtonClick("1")
                view?.showLoadingView()
                // The loading view shown just before is dismissed in both onSuccess and completer,
                // so it is also cleared when the share request fails.
                shareInfoUserCase.ktxSilentExecute2 {
                    this.onSuccess = {
                        view?.dismissLoadingView()
                        shareToWeChat(it?.data as RestaurantShareEntity?)
                    }
                    this.completer = {
                        view?.dismissLoadingView()
                    }
                    // Example: needShowGoods true and orderPatchSn null give linkParam
                    // {needShowGoods=1, patchSn=""}.
                    request = ActivityMarketingRequest(
                        activityType = MarketingActivityType.PROXY_PAY.type,
                        orderSn,
                        linkParam = mutableMapOf<String, String>().apply {
                            put(
                                KEY_SHARE_PARAM_NEED_SHOW_GOODS,
                                if (needShowGoods) {
                                    "1"
                                } else {
                                    "0"
                                }
                            )
                            // A null patch number is put as an empty string, so the key is always present in
                            // the map.
                            put(KEY_PATCH_ORDER_SN, orderPatchSn.orEmpty())
                        }
                    )
                }
            }
            // A cancelled order opens the order list first and then finishes this page.
            OrderProxyPaymentStatus.ORDER_CANCEL.code -> { // 订单取消
                OrderProxyPaymentTrackUtils.friendPayPageButtonClick("2")
                startOrderListActivity(view?.getPageContext())
                finishPaymentActivity(view?.getPageContext())
            }
            else -> {
                // 返回订单详情
                if (orderProxyPaymentInfo.isOrderPaySuccess()) {
                    OrderProxyPaymentTrackUtils.friendPayPageButtonClick("3")
                    OrderDetailActivity.startOrderDetailActivity(view?.getPageContext(), orderSn)
                } else {
                    startOrderListActivity(view?.getPageContext())
                }

                finishPaymentActivity(view?.getPageContext())
            }
        }
    }

    /**
     * A context that is not an Activity makes this a no-op; the isFinishing check skips an
     * activity that is already finishing.
     */
    private fun finishPaymentActivity(context: Context?) {
        val activity = context.asActivity() ?: return
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    /**
     * Nothing is shared when onSuccess hands over no entity.
     */
    private fun shareToWeChat(shareEntity: RestaurantShareEntity?) {
        if (shareEntity == null) {
            return
        }
        view?.getPageContext()?.let {
            ShareInfoManager.shareWechatCommon(it, shareEntity)
        }
    }

    /**
     * 跳转订单列表页
     */
    fun startOrderListActivity(activity: AppCompatActivity?) {
        // Without an activity, no bundle is built and no routing happens.
        if (activity == null) return // 没有Activity 直接return不再执行后续逻辑
        activity.let {
            // The intent bean goes into the bundle under "KEY_MAIN_INTENT_DATA" and is routed to
            // the main page path.
            val intent = MainIntentBean.changeToHistoryOrderList()
            val bundle = Bundle()
            bundle.putParcelable("KEY_MAIN_INTENT_DATA", intent)
            JustRouter.getInstance()
                .withBundle(bundle)
                .path("/app/skip/main_v2")
                .navigation(it)
        }
    }

    //正常单查询支付状态
    private fun queryOrderCompleteStatus(orderSn: String, closePage: (() -> Unit)? = null) {
        // A status model in the response leads to the success page; a null model, an API error or
        // a business error all open the order list, and completer always runs closePage.
        queryOrderCompleteStatusCase.ktxSilentExecute2 {
            request = QueryOrderCompleteStatusRequest(orderSn, null)
            onSuccess = {
                val statusModel = it?.data
                if (statusModel != null) {
                    // Both calls get false and the same status model, the notify call first.
                    paymentResultManager.notifyPaySuccess(false, statusModel)
                    //启动支付成功页面
                    paymentResultManager.launchPaySuccessPage(false, orderSn, statusModel)
                } else {
                    //未查询到订单支付状态，进入订单列表
                    startOrderListActivity(view?.getPageContext())
                }
            }
            apiError = { _, _, _ ->
                //未查询到订单支付状态，进入订单列表
                startOrderListActivity(view?.getPageContext())
            }
            this.businessError = { _, _, _ ->
                //未查询到订单支付状态，进入订单列表
                startOrderListActivity(view?.getPageContext())
            }
            completer = {
                closePage?.invoke()
            }
        }
    }

    //补差价单查询支付状态
    private fun queryPatchOrderCompleteStatus(
        orderSn: String,
        patchOrderSn: String,
        closePage: (() -> Unit)? = null
    ) {
        // Unlike the normal-order query, success ignores the response body and goes straight to
        // the success page.
        queryPatchOrderCompleteStatusCase.ktxSilentExecute2 {
            request = QueryOrderCompleteStatusRequest(orderSn, patchOrderSn)
            onSuccess = {
                //支付成功后跳转委托单支付成功界面
                startOnlinePaySuccessActivity()
            }
            apiError = { _, _, _ ->
                //未查询到订单支付状态，进入订单列表
                startOrderListActivity(view?.getPageContext())
            }
            this.businessError = { _, _, _ ->
                //未查询到订单支付状态，进入订单列表
                startOrderListActivity(view?.getPageContext())
            }
            completer = {
                closePage?.invoke()
            }
        }
    }

    /**
     * 启动委托单支付成功界面
     */
    private fun startOnlinePaySuccessActivity() {
        // The success page opens and this page finishes only when the context is an Activity;
        // otherwise nothing happens.
        if (view?.getPageContext() != null && view?.getPageContext() is Activity) {
            OnlinePaySuccessActivity.startOnlinePaySuccessActivity(
                view?.getPageContext()!!,
                false
            ) //进入支付成功界面
            view?.getPageContext()?.finish()
        }
    }


    //聚合支付
    private fun startPostPay(orderTxnBean: OrderTxnBean?) {
        // Tracking runs before the null check, so it is sent even when orderTxnBean is null and no
        // payment starts.
        OrderProxyPaymentTrackUtils.friendPayPageButtonClick("4")
        orderTxnBean ?: return
        // With no page context the SDK is never started.
        view?.getPageContext()?.run {
            try {
                FTPaymentSDK.with(this)
                    .createPostPayService() //生成预支付服务
                    .showPostPaymentPage() //展示预支付页面
                    .withData(
                        PaymentPostPayRequestData(
                            orderTxnBean.paymentOrderId,
                            false
                        )
                    )
                    .setResultBlock(
                        successBlock = { extraData, closePaymentPage ->
                            closePaymentPage()
                            if (!FTPaymentSDK.isFriendPayType(extraData)) {
                                // closePaymentPage has already been called above and is passed on
                                // as closePage, so the completer calls it a second time; a
                                // friend-pay result from the SDK skips both status queries.
                                if (orderTxnBean.isPatch) {
                                    // isPatch true needs a non-null orderPatchSn because of the !!
                                    // below.
                                    queryPatchOrderCompleteStatus(
                                        orderTxnBean.orderSn.orEmpty(),
                                        orderTxnBean.orderPatchSn!!,
                                        closePaymentPage
                                    )
                                } else {
                                    queryOrderCompleteStatus(
                                        orderTxnBean.orderSn.orEmpty(),
                                        closePaymentPage
                                    )
                                }
                            }
                        },
                        cancelBlock = { bizCode, bizMessage, closePaymentPage ->
                            closePaymentPage()
                        },
                        failBlock = { bizCode, bizMessage, closePaymentPage ->
                            closePaymentPage()
                            //支付失败
                        }
                    )
                    .doAction()
            } catch (e: Exception) {
                // Any exception while building or launching the SDK flow is passed here, which
                // itself reads paymentResultManager and needs a page context.
                paymentResultManager.doPayRequestError(e.localizedMessage)
            }
        }

    }

    /**
     * 用于重新检查订单信息  判断订单状态是否和之前一样
     */
    override fun checkOrderStatus(
        orderSn: String?,
        orderPatchSn: String?,
        currentOrderStatus: String?,
        needShowGoods: Boolean
    ) {
        // Example: currentOrderStatus "2" and a fetched orderStatus 2 compare equal, so the button
        // action runs; a fetched 3 shows the toast and redraws the page.
        orderProxyPaymentDetailUseCase.ktxSilentExecute2 {
            request = OrderProxyPaymentRequestModel(orderSn, orderPatchSn)
            onSuccess = {

                if (it != null && it.data != null) {
                    val payInfo = (it.data as OrderProxyPaymentModel).orderPayStatusInfo
                    // When payInfo is null the right side is the string "null", so a null
                    // currentOrderStatus still counts as changed.
                    if (currentOrderStatus != payInfo?.orderStatus.toString()) { //和之前订单信息中的状态不同，显示toast 提示
                        payInfo?.toastDesc?.let { desc -> showToast(desc) }
                        view?.showPageInfo(it.data as OrderProxyPaymentModel)
                    } else {
                        // Equal statuses with a null payInfo do nothing at all.
                        payInfo?.let { info ->
                            onBtnClick(info, orderSn, orderPatchSn, needShowGoods)
                        }
                    }
                } else {
                    view?.showErrorView()
                }
            }

            // Both error kinds show the error view; there is no completer, so no loading state is
            // reset here.
            businessError = { _, _, _ ->
                // 错误页面
                view?.showErrorView()
            }
            apiError = { _, _, _ -> // 错误页面
                view?.showErrorView()
            }
        }
    }

    //代付自付的时候，点下一步前先检查拉取状态，再做判断
    override fun checkSelfPayOrderStatus(currentOrderStatus: String?, orderTxnBean: OrderTxnBean?) {
        // Same check as checkOrderStatus, but a matching status starts payment; a null
        // orderTxnBean sends null numbers and, on a match, only tracking runs in startPostPay.
        orderProxyPaymentDetailUseCase.ktxSilentExecute2 {
            request = OrderProxyPaymentRequestModel(
                orderTxnBean?.orderSn,
                orderTxnBean?.orderPatchSn
            )
            onSuccess = {

                if (it != null && it.data != null) {
                    val payInfo = (it.data as OrderProxyPaymentModel).orderPayStatusInfo
                    if (currentOrderStatus != payInfo?.orderStatus.toString()) { //和之前订单信息中的状态不同，显示toast 提示
                        payInfo?.toastDesc?.let { desc -> showToast(desc) }
                        view?.showPageInfo(it.data as OrderProxyPaymentModel)
                    } else {
                        //继续支付
                        startPostPay(orderTxnBean)
                    }
                } else {
                    view?.showErrorView()
                }
            }

            businessError = { _, _, _ ->
                // 错误页面
                view?.showErrorView()
            }
            apiError = { _, _, _ -> // 错误页面
                view?.showErrorView()
            }
        }
    }


    /**
     * Loads the detail once with no status comparison; a missing body or either error kind shows
     * the error view.
     */
    override fun getOrderProxyPaymentDetail(orderSn: String?, orderPatchSn: String?) {
        orderProxyPaymentDetailUseCase.ktxSilentExecute2 {
            request = OrderProxyPaymentRequestModel(orderSn, orderPatchSn)
            onSuccess = {
                if (it != null && it.data != null) {
                    view?.showPageInfo(it.data as OrderProxyPaymentModel)
                } else {
                    view?.showErrorView()
                }
            }

            businessError = { _, _, _ ->
                // 错误页面
                view?.showErrorView()
            }
            apiError = { _, _, _ -> // 错误页面
                view?.showErrorView()
            }
        }
    }


}
