/*
 * Drives the wallet recharge screen: it loads the recharge options, refreshes gift and coupon info
 * when an amount is picked, creates a recharge order and opens the payment SDK's post-pay page for
 * it, then queries the order's completion once that page reports back. Each use case is built
 * lazily from the shared lifecycle owner and a repository. The payment path runs
 * createWalletRechargeOrder, then doPayOrder, then the SDK result callbacks, then
 * queryOrderCompleteStatus, and ends in finishPaymentActivity. Every view call goes through the
 * nullable view, so results that arrive after the view is detached are dropped.
 */
package com.ca.jalvabex.customer.app.payment.wallet.presenter

import ca.jalvabex.lib_net.base.ExtraData
import android.content.Context

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.asActivity
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.BaseResponse2

import com.ca.jalvabex.customer.app.payment.wallet.WalletRechargeContact
import com.ca.jalvabex.customer.app.payment.wallet.api.WalletRechargeApiRepository
import com.ca.jalvabex.customer.app.payment.wallet.metrics.WalletRechargeMetrics
import com.ca.jalvabex.customer.app.payment.wallet.request.WalletRechargeCreateOrderRequest
import com.ca.jalvabex.customer.app.payment.wallet.usecase.WalletRechargeCreateOrderUseCase
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.domain.orders.QueryOrderCompleteStatusCase
import com.ca.jalvabex.domain.orders.QueryOrderCompleteStatusRequest
import com.ca.jalvabex.domain.user.WalletRechargeGiftInfoUseCase
import com.ca.jalvabex.domain.user.WalletRechargeInfoUseCase
import com.ca.jalvabex.model.order.success.OrderStatusModel
import com.ca.jalvabex.model.user.WalletChargeGiftInfo
import com.ca.jalvabex.model.user.WalletRechargeBean
import com.ca.jalvabex.model.user.WalletRechargeOrderBean

class WalletRechargePresenter : BasePresenter<WalletRechargeContact.View>(), WalletRechargeContact.Presenter {

    /**
     * Repositories are created on first use, and the one user repository backs both the recharge
     * info and the gift info use cases.
     */
    private val walletRechargeApiRepository by lazy { WalletRechargeApiRepository() }
    private val orderApiRepository by lazy { OrderApiRepository() }
    private val userApiRepository by lazy { UserApiRepository() }

    private val walletRechargeCreateOrderUseCase by lazy {
        WalletRechargeCreateOrderUseCase(lifecycleOwnerCompat, walletRechargeApiRepository)
    }

    private val walletRechargeCheckOrderStatusUseCase by lazy {
        QueryOrderCompleteStatusCase(orderApiRepository, lifecycleOwnerCompat)
    }

    private val walletRechargeInfoUseCase by lazy {
        WalletRechargeInfoUseCase(lifecycleOwnerCompat, userApiRepository)
    }

    private val walletRechargeGiftInfoUseCase by lazy {
        WalletRechargeGiftInfoUseCase(lifecycleOwnerCompat, userApiRepository)
    }

    /**
     * The order is created from the given fields, and the payment page opens only when the
     * response carries both a non-blank payOrderId and a non-blank orderSn. Metrics are recorded
     * with the response data in every success case, even when that data is null or no payment
     * starts.
     */
    override fun createWalletRechargeOrder(context: Context, rechargeId: String?, tradeClientMetaData: String?, amount: String?, rTraceId: String?) {
        walletRechargeCreateOrderUseCase.ktxExecute2Inner(UseCaseExecuteOption<WalletRechargeCreateOrderRequest, WalletRechargeOrderBean, ExtraData>().apply {
            request = WalletRechargeCreateOrderRequest(rechargeId, tradeClientMetaData, amount, rTraceId)
            onSuccess = { response ->
                response?.data?.let { data ->
                    if (data.payOrderId.isNotNullOrEmptyOrBlank() && data.orderSn.isNotNullOrEmptyOrBlank()) {
                        // The blank checks just above are what make these non-null assertions
                        // hold. payOrderId becomes the SDK transaction id, and orderSn is kept for
                        // the completion query.
                        doPayOrder(data.payOrderId!!, data.orderSn!!)
                    }
                }

                WalletRechargeMetrics.metricsCreateOrderResponse(response?.data)
            }
        })
    }

    /**
     * Needs a FragmentActivity from the view, and does nothing when there is none. The first
     * result callback starts the completion query with the payment page's context. The other two
     * only close that page.
     */
    private fun doPayOrder(txn: String, orderSn: String) {
        try {
            view?.getFragmentActivity()?.let {
                FTPaymentSDK
                    .with(it)
                    .createPostPayService()
                    .showPostPaymentPage()
                    .withData(PaymentPostPayRequestData(txn, false))
                    .setResultBlock(
                        { context -> queryOrderCompleteStatus(orderSn, context) },
                        { context, _, _ -> finishPaymentActivity(context) },
                        { context, _, _ -> finishPaymentActivity(context) }
                    ).doAction()
            }
        } catch (e: Exception) {
            // Exceptions thrown while building or starting the SDK page are recorded as metrics
            // and not rethrown, so the user stays on the recharge screen.
            WalletRechargeMetrics.metricsCreateOrderPay(e)
        }
    }

    /**
     * paymentPageContext is the payment page's context, passed back by the SDK, so that page can
     * be closed once the query ends.
     */
    private fun queryOrderCompleteStatus(orderSn: String?, paymentPageContext: Context?) {
        walletRechargeCheckOrderStatusUseCase.ktxExecute2Inner(UseCaseExecuteOption<QueryOrderCompleteStatusRequest, OrderStatusModel, ExtraData>().apply {
            // Only the order serial is sent; the second request field is left null.
            request = QueryOrderCompleteStatusRequest(orderSn, null)
            onSuccess = { response ->
                response?.data?.let {
                    // The completion screen opens only when the response has data, and it receives
                    // the same orderSn used in the query.
                    view?.startOrderCompleteActivity(orderSn, it.orderCompletedInfo)
                }

                WalletRechargeMetrics.metricsOrderCompleteStatus(response?.data?.orderCompletedInfo)
            }
            // Closes the SDK payment page through the context it handed back.
            completer = {
                finishPaymentActivity(paymentPageContext)
            }
            // Silent request: no login redirect and no error toasts
            supportLogin = false
            apiErrorAutoToast = false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    private fun finishPaymentActivity(paymentPageContext: Context?) {
        // asActivity can give null for a context that is not an activity. The isFinishing check
        // skips an activity that is already closing.
        val activity = paymentPageContext.asActivity()
        if (activity != null && !activity.isFinishing) {
            activity.finish()
        }
    }

    /**
     * The skeleton shown here is hidden on each handled outcome: success, business error and API
     * error.
     */
    override fun queryWalletRechargeInfo(selectPackageId: String?) {
        view?.showSkeletonScreen()
        walletRechargeInfoUseCase.ktxExecute2Inner(UseCaseExecuteOption<String?, WalletRechargeBean, ExtraData>().apply {
            request = selectPackageId
            onSuccess = { response ->
                view?.showRechargeView(response?.data)
                view?.hideSkeletonScreen()
            }
            // Business and API failures lead to the same server error view.
            businessError = { _, _, _ ->
                view?.showServerErrorView()
                view?.hideSkeletonScreen()
            }
            apiError = { _, _, _ ->
                view?.showServerErrorView()
                view?.hideSkeletonScreen()
            }
        })
    }

    /**
     * The chosen amount is marked as selected on success and on both error paths, so the selection
     * follows the user even when gift info fails. On failure, null is passed to clear the coupon
     * view.
     */
    override fun queryWalletRechargeCoupons(amountId: String?, amount: String?) {
        walletRechargeGiftInfoUseCase.ktxExecute2Inner(UseCaseExecuteOption<Map<String, Any>, WalletChargeGiftInfo, ExtraData>().apply {
            // The map is sent with the keys "selectedId" and "amount", and either value may be
            // null.
            request = mutableMapOf<String, Any?>("selectedId" to amountId, "amount" to amount) as Map<String, Any>
            onSuccess = { response ->
                view?.updateCouponView(response?.data)
                view?.updateAmountSelected(amountId)
            }
            businessError = { _, _, _ ->
                view?.updateCouponView(null)
                view?.updateAmountSelected(amountId)
            }
            apiError = { _, _, _ ->
                view?.updateCouponView(null)
                view?.updateAmountSelected(amountId)
            }

            // Silent request: no login redirect and no error toasts
            supportLogin = false
            apiErrorAutoToast = false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

}
