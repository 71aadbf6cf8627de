/*
 * Runs the errand ordering flow for the errand order screen: it builds a request from the view,
 * lets the caller adjust it, and sends it through a pre-order or create-order use case, both
 * sharing one lazily created API repository. A create that returns both an order number and a pay
 * number opens the payment SDK's post-pay page. Payment success starts a completion-status query,
 * while payment failure, cancel or a thrown exception sends the user to the order list. Before
 * submitting, card views in the layout that implement the params checker are consulted in priority
 * order. Every callback reads the view again, so results that arrive with no view attached change
 * nothing on screen.
 */
package com.ca.jalvabex.customer.app.p_order.errand.presenter

import android.content.Context
import android.view.View
import androidx.core.view.children
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.customer.app.p_order.errand.api.ErrandApiRepository
import com.ca.jalvabex.customer.app.p_order.errand.metrics.ErrandCreateOrderMetrics
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandCreateOrderData
import com.ca.jalvabex.customer.app.p_order.errand.model.request.ErrandCreateOrderRequestDsl
import com.ca.jalvabex.customer.app.p_order.errand.usecase.ErrandCreateOrderUseCase
import com.ca.jalvabex.customer.app.p_order.errand.usecase.ErrandOrderCompleteStatusUseCase
import com.ca.jalvabex.customer.app.p_order.errand.usecase.ErrandPreOrderUseCase
import com.ca.jalvabex.customer.app.p_order.errand.view.activity.ErrandOrderIView
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.IRequestErrandParamsChecker
import com.ca.jalvabex.customer.databinding.ErrandOrderActivityLayoutBinding

class ErrandOrderPresenter : BasePresenter<ErrandOrderIView>(), ErrandOrderIPresenter {

    /**
     * One instance, created on first use, is passed to all three use cases.
     */
    private val errandApiRepository by lazy { ErrandApiRepository() }

    /**
     * Each use case is bound to lifecycleOwnerCompat and built only when first executed.
     */
    private val errandPreOrderUseCase by lazy {
        ErrandPreOrderUseCase(
            owner = lifecycleOwnerCompat,
            repository = errandApiRepository
        )
    }

    private val errandCreateOrderUseCase by lazy {
        ErrandCreateOrderUseCase(
            owner = lifecycleOwnerCompat,
            repository = errandApiRepository
        )
    }

    private val errandOrderCompleteStatusUseCase by lazy {
        ErrandOrderCompleteStatusUseCase(
            owner = lifecycleOwnerCompat,
            repository = errandApiRepository
        )
    }

    override fun requestErrandPreOrder(requestDsl: (ErrandCreateOrderRequestDsl.() -> Unit)?) {
        // With no view attached there is nothing to build the request from, so no call is made and
        // no metric is recorded.
        val v = view ?: return
        val request = v.buildErrandOrderRequest()
        // The caller's block runs after the view has filled the request, so anything it sets
        // overrides the view's values.
        requestDsl?.invoke(request)
        errandPreOrderUseCase.ktxExecute2 {
            this.request = request
            onSuccess {
                it?.data?.let { data ->
                    view?.onRequestPreOrderSuccess(data)
                }
                // Recorded on every success, even when data is null and the view was not told.
                ErrandCreateOrderMetrics.metricsPreOrderResponse(it?.data)
            }

            // Only code 9002 gets a view callback here; other business codes fall through without
            // one.
            businessError { businessCode, arg1, arg2 ->
                when (businessCode) {
                    ERROR_9002 -> view?.onOrderProcessIdExpired(arg1)
                }
            }
        }
        // Logged when the call is issued, whatever its outcome turns out to be.
        ErrandCreateOrderMetrics.metricsPreOrderRequest(request)
    }

    /**
     * 提交订单参数检测
     */
    override fun checkSubmitErrandOrderParams(
        viewBinding: ErrandOrderActivityLayoutBinding,
        complete: () -> Unit,
        interceptor: (View?) -> Unit
    ) {
        // Checkers are sorted by ascending priority, and firstOrNull stops at the first predicate
        // that returns true. For example, with priorities 2 and 1, the priority 1 checker runs
        // first, and if it returns true the priority 2 checker is never asked.
        val checker = viewBinding.llOrderCardGroupLayout.children
            .filter { it is IRequestErrandParamsChecker }
            .map {
                it as IRequestErrandParamsChecker
            }.sortedBy {
                it.priority()
            }.firstOrNull {
                it.predicate(interceptor)
            }
        // A matching checker blocks submission, so complete is not called.
        if (checker != null) return

        complete()
    }

    override fun requestErrandCreateOrder(requestDsl: (ErrandCreateOrderRequestDsl.() -> Unit)?) {
        val v = view ?: return
        val request = v.buildErrandOrderRequest()
        requestDsl?.invoke(request)
        errandCreateOrderUseCase.ktxExecute2 {
            this.request = request
            onSuccess {
                it?.data?.let { data ->
                    onCreateOrderSuccess(data)
                }
                ErrandCreateOrderMetrics.metricsCreateOrderResponse(it?.data)
            }
            businessError { businessCode, arg1, arg2 ->
                when (businessCode) {
                    // The view is told only when the error payload carries pickup times.
                    ERROR_9001 -> {
                        (arg2?.data as ErrandCreateOrderData?)?.pickupTimes?.let {
                            view?.onPickupTimeExpired(
                                arg1,
                                (arg2?.data as ErrandCreateOrderData?)?.pickupTimes!!
                            )
                        }
                    }
                    ERROR_9002 -> view?.onOrderProcessIdExpired(arg1)
                }
            }
        }
        ErrandCreateOrderMetrics.metricsCreateOrderRequest(request)
    }

    /**
     * 订单创建成功
     */
    private fun onCreateOrderSuccess(data: ErrandCreateOrderData) {
        // Both the order number and the pay number must be non-blank; otherwise the payment page
        // is not opened.
        if (data.orderSn.isNullOrEmptyOrBlank() || data.payNo.isNullOrEmptyOrBlank()) return
        startPayOrder(
            txn = data.payNo!!,
            orderSn = data.orderSn!!
        )
    }

    /**
     * 开始支付
     */
    private fun startPayOrder(txn: String, orderSn: String) {
        // Anything thrown while building or launching the payment page sends the user to the order
        // list and is recorded as a pay metric.
        try {
            // Without a fragment activity the payment page is not shown and no other action
            // follows.
            view?.getFragmentActivity()?.let {
                // On success the payment page context is kept, so the page can be closed once the
                // status query finishes.
                FTPaymentSDK.with(it).createPostPayService()
                    .showPostPaymentPage()
                    .withData(
                        PaymentPostPayRequestData(
                            txn = txn
                        )
                    ).setResultBlock(success = { context ->
                        queryOrderCompleteStatus(orderSn, context)
                    }, fail = { context, _, _ ->
                        view?.run {
                            // Failure and cancel are handled the same way: go to the order list,
                            // then close the payment page.
                            startOrderListActivity()
                        }
                        finishPaymentActivity(context)
                    }, cancel = { context, _, _ ->
                        view?.run {
                            startOrderListActivity()
                        }
                        finishPaymentActivity(context)
                    }).doAction()
            }
        } catch (e: Exception) {
            view?.run {
                startOrderListActivity()
            }
            ErrandCreateOrderMetrics.metricsCreateOrderPay(e)
        }
    }

    /**
     * 查询订单支付结果
     */
    private fun queryOrderCompleteStatus(orderSn: String, paymentPageContext: Context?) {
        // The order number alone is the request.
        errandOrderCompleteStatusUseCase.ktxExecute2 {
            this.request = orderSn
            onSuccess {
                // Data present leads to the completion screen; null data leads to the order list.
                it?.data?.run {
                    view?.startOrderCompleteActivity(
                        orderSn = orderSn,
                        data = orderCompletedInfo
                    )
                } ?: kotlin.run {
                    view?.startOrderListActivity()
                }
                ErrandCreateOrderMetrics.metricsOrderCompleteStatus(it?.data?.orderCompletedInfo)
            }

            // Both API and business errors fall back to the order list.
            apiError { _, _, _ ->
                view?.startOrderListActivity()
            }

            businessError { _, _, _ ->
                view?.startOrderListActivity()
            }

            // The payment page is closed here rather than in each result branch.
            completer = {
                finishPaymentActivity(paymentPageContext)
            }

            supportLogin = false

            // Automatic toasts are turned off and both toast hooks return false, since every
            // outcome is handled by navigation.
            apiErrorAutoToast = false

            supportLogin = false

            bizCommonToast = bizCommonToast@{
                return@bizCommonToast false
            }

            errorToast = errorToast@{
                return@errorToast false
            }
        }
    }

    /**
     * asActivity may give null, and an activity that is already finishing is left alone, so the
     * fail, cancel and completer paths can each call this.
     */
    private fun finishPaymentActivity(paymentPageContext: Context?) {
        paymentPageContext.asActivity()?.run {
            if (!isFinishing) {
                finish()
            }
        }
    }

    companion object {
        /**
         * Business error codes compared against in the businessError handlers.
         */
        private const val ERROR_9001 = 9001
        private const val ERROR_9002 = 9002
    }

}
