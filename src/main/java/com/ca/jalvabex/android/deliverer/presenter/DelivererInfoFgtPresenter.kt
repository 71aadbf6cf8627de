/*
 * Drives the deliverer info screen and the reward payment flow. rewardDeliverer creates a reward
 * pay order; a non-blank payNo in the response leads launchPaymentSDK to open the post-pay page.
 * When that page reports success, queryRewardResult checks the payment, and its success triggers
 * queryDelivererInfo so the view refreshes. All three use cases share one lazy repository and the
 * presenter's lifecycle owner.
 */
package com.ca.jalvabex.android.deliverer.presenter

import android.content.Context

import ca.jalvabex.android.common.asActivity
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.android.deliverer.DelivererInfoFragmentContact
import com.ca.jalvabex.android.deliverer.metrics.DelivererRewardMetrics
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.DoRewardDelivererCase
import com.ca.jalvabex.domain.orders.QueryDelivererInfoCase
import com.ca.jalvabex.domain.orders.QueryDelivererInfoRequest
import com.ca.jalvabex.domain.orders.QueryRewardPayResultCase
import com.ca.jalvabex.domain.orders.QueryRewardPayResultRequest
import com.ca.jalvabex.domain.orders.RewardDelivererRequest
import com.ca.jalvabex.model.order.deliverer.DelivererInfoData
import com.ca.jalvabex.model.order.deliverer.RewardDelivererResult
import com.ca.jalvabex.model.order.deliverer.RewardPayResult

class DelivererInfoFgtPresenter : BasePresenter<DelivererInfoFragmentContact.View>(),
    DelivererInfoFragmentContact.Presenter {

    private val repository: OrderApiRepository by lazy { OrderApiRepository() }

    private val queryDelivererInfoCase: QueryDelivererInfoCase by lazy {
        QueryDelivererInfoCase(lifecycleOwnerCompat, repository)
    }

    private val doRewardDelivererCase: DoRewardDelivererCase by lazy {
        DoRewardDelivererCase(lifecycleOwnerCompat, repository)
    }
    private val queryRewardResultCase: QueryRewardPayResultCase by lazy {
        QueryRewardPayResultCase(lifecycleOwnerCompat, repository)
    }

    /**
     * 查询骑手信息
     */
    override fun queryDelivererInfo(orderSn: String) {
        val executeOption = UseCaseExecuteOption<QueryDelivererInfoRequest, DelivererInfoData, ExtraData>().apply {
            request = QueryDelivererInfoRequest(orderSn)
            onSuccess {
                // A null body or null data skips the view callback entirely, so the view hears
                // nothing for an empty response.
                val result = it?.data as DelivererInfoData?
                result?.run { getView()?.onQueryDelivererInfoResult(this) }
            }
        }
        queryDelivererInfoCase.ktxExecute2Inner(executeOption)
    }

    override fun rewardDeliverer(orderSn: String, rewardAmount: String?, remarkCode: String?) {
        val executeOption = UseCaseExecuteOption<RewardDelivererRequest, RewardDelivererResult, ExtraData>().apply {
            request = (
                RewardDelivererRequest(
                    orderSn, rewardAmount, remarkCode
                )
            )
            onSuccess {
                // An empty or blank payNo counts as missing: for example, "  " becomes null, so no
                // payment page opens.
                val payNo =
                    (it?.data as RewardDelivererResult?)?.payNo?.let { str -> if (str.isNotNullOrEmptyOrBlank()) str else null }

                // The elvis branch runs only when payNo is null, and it reports the possibly null
                // data to metrics.
                payNo?.run {
                    launchPaymentSDK(orderSn, this)
                } ?: (it?.data as RewardDelivererResult?).let { data -> DelivererRewardMetrics.metricsCreateOrder(data) }
            }
            // 70130 以弹窗提示，不走通用 toast
            bizCommonToast = { bizCode -> bizCode != 70130 }
            // Only code 70130 gets a view callback here; every other business code keeps the
            // common toast, as set by bizCommonToast.
            businessError { bizCode, message, _ ->
                when (bizCode) {
                    70130 -> getView()?.showRewardErrorDialog(message)
                }
            }
        }
        doRewardDelivererCase.ktxExecute2Inner(executeOption)
    }

    override fun launchPaymentSDK(orderSn: String, payNo: String) {
        try {
            // If the view or its activity is gone, the payment page is not shown and nothing is
            // reported.
            getView()?.getFragmentActivity()?.run {
                FTPaymentSDK.with(this).createPostPayService().showPostPaymentPage()
                    .withData(PaymentPostPayRequestData(payNo, false))
                    .setResultBlock(null, null, null, null, { _, t ->
                        queryRewardResult(orderSn)
                        // On success, the result query starts before t is invoked; the other two
                        // callbacks only invoke their t.
                        t.invoke()
                    }, { _, _, t ->
                        t.invoke()
                    }, { _, _, t ->
                        t.invoke()
                    }).doAction()
            }
        } catch (e: Exception) {
            // Exceptions thrown while building or starting the payment page are reported here
            // instead of reaching the caller.
            DelivererRewardMetrics.metricsDelivererRewardPay(e)
        }
    }

    override fun queryRewardResult(orderSn: String) {
        val executeOption = UseCaseExecuteOption<QueryRewardPayResultRequest, RewardPayResult, ExtraData>().apply {
            request = QueryRewardPayResultRequest(orderSn)
            onSuccess {
                // Reloads deliverer info for the same orderSn, so the view sees the updated state;
                // the RewardPayResult body is not read.
                queryDelivererInfo(orderSn)
            }
        }
        queryRewardResultCase.ktxExecute2Inner(executeOption)
    }

    /**
     * Finishes the activity behind the context only when it resolves to an activity that is not
     * already finishing.
     */
    private fun finishPaymentActivity(paymentPageContext: Context) {
        paymentPageContext.asActivity()?.run {
            if (!this.isFinishing) {
                finish()
            }
        }
    }

}
