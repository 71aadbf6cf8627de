/*
 * Runs a membership subscription purchase as three chained asynchronous steps. First it creates a
 * subscription order through the VIP order use case. Then it runs either the pre-pay or the
 * post-pay payment flow with the returned pay order id. Last it queries the order's completion
 * status and broadcasts a refresh event before calling the caller's success. Failure paths end in
 * the caller's onComplete, but the pre-pay cancel callbacks only close the payment page. The
 * payment services are built when the object is constructed, while the repository and use cases
 * are created lazily on first use.
 */
package com.ca.jalvabex.android.vip.common.logic

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.R
import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayService
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPrePayService
import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.ca.jalvabex.domain.orders.QueryOrderCompleteStatusCase
import com.ca.jalvabex.domain.orders.QueryOrderCompleteStatusRequest
import com.ca.jalvabex.domain.vip.VipCreateOrderUseCase
import com.ca.jalvabex.model.vip.VipInfoRequest
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

class MemberShipSubscribeLogic(private val activity: FragmentActivity) : IMemberShipSubscribeLogic {
    private val mPrePayService: PaymentPrePayService = FTPaymentSDK.with(activity).createPaymentPrePayService()
    private val mPostPayService: PaymentPostPayService = FTPaymentSDK.with(activity).createPostPayService()

    private val repository: VipApiRepository by lazy { VipApiRepository() }
    private val vipCreateOrderUseCase: VipCreateOrderUseCase by lazy {
        // The use case's own loading indicator is turned off. Callers get onStart before order
        // creation and onComplete on failure instead.
        VipCreateOrderUseCase(activity, repository).apply {
            setShowLoading(false)
        }
    }

    private val mSyncOrderCompleteStatusCase: QueryOrderCompleteStatusCase by lazy {
        QueryOrderCompleteStatusCase(OrderApiRepository(), activity)
    }

    // 默认支付方式
    override fun loadDefaultPayMethod(
        clientSecret: String,
        success: (PaymentMethodResult) -> Unit
    ) {
        // error, msg: no default method is reported
        mPrePayService.loadPaymentData(clientSecret, false, { code, msg ->
        }, { paymentMethodResult, ctaEnabled, pickupMethod ->
            paymentMethodResult?.let { success.invoke(it) }
        })
    }

    // 预支付
    override fun startPrePayOrder(
        request: VipInfoRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        success: () -> Unit
    ) {
        // 订阅预支付
        // 第一步创建订阅订单
        onStart.invoke()
        // The request object is changed in place: 0 here for pre-pay and 1 for post-pay. A request
        // reused across calls keeps whichever value was set last.
        request.paymentCreateType = 0
        // The payOrderId goes to the payment step and the orderSn goes to the completion-status
        // query.
        createSubscribeOrder(request, { payOrderId, orderSn ->
            // 第二步执行预支付
            doSubscribePrePay(payOrderId, {
                // 第三步支付成功后自动刷新会员权益
                doSyncOrderCompleteState(orderSn) {
                    // On this success path onComplete is never invoked. Callers must end their own
                    // loading state in success.
                    success.invoke()
                }
            }, onComplete)
        }, onComplete)
    }

    // 后付费
    override fun startPostPayOrder(
        request: VipInfoRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        success: () -> Unit
    ) {
        // 订阅后付费
        // 第一步创建订阅订单
        onStart.invoke()
        request.paymentCreateType = 1
        createSubscribeOrder(request, { payOrderId, orderSn ->
            // 第二步执行后付费
            doSubscribePostPay(payOrderId, {
                // 第三步支付成功后自动刷新会员权益
                doSyncOrderCompleteState(orderSn) {
                    success.invoke()
                }
            }, {
                // Post-pay fail, cancel and thrown exceptions all arrive here.
                onComplete.invoke()
            })
        }, onComplete)
    }

    private fun doSubscribePrePay(payOrderId: String, success: () -> Unit, complete: () -> Unit) {
        try {
            // successBlock calls success before it closes the payment page, so the completion
            // query starts while the page is still open.
            mPrePayService.doPrePay(
                payOrderId,
                fail = { context, code, msg ->
                    // 失败
                    complete.invoke()
                },
                successBlock = { payResult, closePaymentPage ->
                    success.invoke()
                    closePaymentPage.invoke()
                },
                // A pending result (neither success, fail nor cancel) reaches the plain cancel
                // callback, which has the payment page as its context.
                cancel = { context, code, msg ->
                    (context as? Activity)?.finish()
                },
                cancelBlock = { code, msg, closePaymentPage ->
                    closePaymentPage.invoke()
                },
            )
        } catch (e: Throwable) {
            // This catches only exceptions thrown synchronously while the payment flow starts, not
            // errors reported later through the callbacks.
            complete.invoke()
        }
    }

    private fun doSubscribePostPay(payOrderId: String, success: () -> Unit, failure: () -> Unit) {
        try {
            // The builder chain does nothing until doAction() is called at the end.
            mPostPayService.showPostPaymentPage()
                .withData(PaymentPostPayRequestData(txn = payOrderId))
                .setResultBlock(
                    success = { context ->
                        success.invoke()
                    }, fail = { context, code, msg ->
                        failure.invoke()
                    }, cancel = { context, code, msg ->
                        failure.invoke()
                    }).doAction()
        } catch (e: Throwable) {
            failure.invoke()
        }
    }

    companion object {
        /**
         * This is the business error code for a repeated order submission. It suppresses the
         * generic toast and shows a dialog instead.
         */
        const val ORDER_ERROR_REPEAT_70130 = 70130
    }

    /**
     * success is called only when the response has data with a payOrderId that is not blank, which
     * is why the !! below cannot throw. For example, payOrderId "" or a null data field goes to
     * complete.
     */
    private fun createSubscribeOrder(request: VipInfoRequest, success: (payOrderId: String, orderSn: String?) -> Unit, complete: () -> Unit) {
        vipCreateOrderUseCase.ktxExecute2 {
            this.request = request
            onSuccess {
                it?.let {
                    it.data?.takeIf { it.payOrderId.isNotNullOrEmptyOrBlank() }?.let {
                        success.invoke(it.payOrderId!!, it.orderSn)
                    } ?: complete.invoke()
                } ?: complete.invoke()
            }
            // For code 70130, complete runs after the user taps the dialog button, or at once if
            // msg is empty. Any other code completes immediately.
            businessError { code, msg, response ->
                if (code == ORDER_ERROR_REPEAT_70130) {
                    showRepeatCreateOrderTipDialog(msg, complete) // 重复提交订单
                } else {
                    complete.invoke()
                }
            }
            apiError { code, msg, exception ->
                complete.invoke()
            }
            // The generic toast is shown for every business error code except 70130, whose message
            // the dialog shows instead.
            bizCommonToast = {
                it != ORDER_ERROR_REPEAT_70130
            }
        }
    }

    /**
     * The completer sends the refresh event and then runs syncBlock. The status check runs
     * silently, with login prompts and all toasts turned off. A null orderSn is passed on
     * unchanged.
     */
    private fun doSyncOrderCompleteState(orderSn: String?, syncBlock: () -> Unit) {
        mSyncOrderCompleteStatusCase.ktxExecute2 {
            request = QueryOrderCompleteStatusRequest(orderSn, null)
            completer = {
                sendAutoRefreshEvent()
                syncBlock.invoke()
            }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = { false }
            errorToast = { false }
        }
    }

    private fun sendAutoRefreshEvent() {
        // Registered delegates get this refresh event key, with no extra data, when they are
        // visible.
        AutoRefreshDelegateManager.instance().dispatchRefreshWhenVisibleEvent("BUY_MEMBER_SHIP_SUCCESS", null)
    }

    private fun showRepeatCreateOrderTipDialog(msg: String?, okClick: () -> Unit) {
        // With an empty message no dialog is shown, and okClick is invoked at once.
        if (msg.isNullOrEmpty()) {
            okClick.invoke()
            return
        }
        // The dialog can't be closed with back or by touching outside, so okClick runs only
        // through the button.
        PromptDialog.Builder()
            .setTitle(activity.getString(R.string.vip_buy_dialog_title_privacyPolicy))
            .singleButton()
            .setContent(msg)
            .setDismissOnBackPressed(false)
            .setDismissOnTouchOutside(false)
            .setRightButton(activity.getString(R.string.common_char_sequence_got_it)) { _, view ->
                view.dismiss()
                okClick.invoke()
            }.build(activity).showDialog()
    }
}
