/*
 * Runs the background requests and analytics for the pay-success popup, and passes results to
 * whichever view is attached. Repositories and use cases are built lazily on first use, and the
 * use cases are bound to lifecycleOwnerCompat. Each override starts one use case and turns its
 * outcome into view callbacks. A callback is skipped when no view is attached. The evaluate
 * request picks one of three outcomes: an evaluate popup, a red-packet dialog, or going straight
 * to the falling pop.
 */
package com.ca.jalvabex.customer.app.payresult_v2.presenter

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.hybrid.redpackage.RedPacketManager
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.ktxSilentExecute2
import ca.jalvabex.common.ui.widgets.ordertask.OrderTaskGetTaskType

import com.ca.jalvabex.android.orders.complete.OrderPaySuccessTrackUtil
import com.ca.jalvabex.customer.app.payresult_v2.view.OrderPaySuccessPopContact
import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.datasource.hybrid.repository.HybridApiRepository
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.common.OrderTaskRefreshUseCase
import com.ca.jalvabex.domain.common.request.OrderTaskRefreshRequest
import com.ca.jalvabex.domain.hybrid.EvaluateRedPackageZipRequest
import com.ca.jalvabex.domain.hybrid.EvaluateRedPackageZipUseCase
import com.ca.jalvabex.domain.orders.DoRewardOrderPointsRequestModel
import com.ca.jalvabex.domain.orders.DoRewardOrderPointsUseCase

class OrderPaySuccessPopPresenter :
    BasePresenter<OrderPaySuccessPopContact.View>(),
    OrderPaySuccessPopContact.Presenter {
    private val orderApiRepository by lazy { OrderApiRepository() }
    private val repository by lazy { CommonApiRepository() }
    private val hybridApiRepository by lazy { HybridApiRepository() }

    private val evaluateRedPackageZipUseCase by lazy {
        // The lazy initializer reads lifecycleOwnerCompat on first access, not when the presenter
        // is constructed.
        EvaluateRedPackageZipUseCase(lifecycleOwnerCompat, hybridApiRepository)
    }

    private val doRewardPointsUseCase by lazy {
        DoRewardOrderPointsUseCase(lifecycleOwnerCompat, orderApiRepository)
    }

    //订单任务刷新
    private val orderTaskRefreshUseCase by lazy {
        OrderTaskRefreshUseCase(lifecycleOwnerCompat, repository)
    }

    fun sendEventTracker(orderSn: String?, payType: String?, shippingType: Int?) {
        OrderPaySuccessTrackUtil.payOrderSuccessEvent(orderSn, payType, shippingType)

        // After the order-level event, two fixed Adjust event tokens are sent with no parameters.
        AnalyticsManager.getAdjustServer().event(AnalyticsEvent.create("srs96i", null))
        AnalyticsManager.getAdjustServer().event(AnalyticsEvent.create("1pqm49", null))
    }

    override fun doRewardOrderPoints(orderSn: String?) {
        doRewardPointsUseCase.ktxExecute2 {
            // The reward request is tagged with the source "PAY_COMPLETE_PAGE".
            request = DoRewardOrderPointsRequestModel(orderSn, "PAY_COMPLETE_PAGE")
            onSuccess = {
                it?.data?.currentTotalScore?.takeIf { score -> score.isNotNullOrEmptyOrBlank() }?.let {
                    view?.onRewardPointSuccess(it)
                }
            }
        }
    }

    override fun requestOrderTaskUserInfo(orderSn: String?) {
        orderTaskRefreshUseCase.ktxSilentExecute2 {
            request = OrderTaskRefreshRequest(
                sn = orderSn,
                sourceId = OrderTaskGetTaskType.ORDER_SUCCESS.type
            )
            onSuccess = {
                view?.updateOrderTaskStatusView(it?.data)
            }
            // API and business errors both pass null, like a success with no data, so the view can
            // read null as having no task status.
            apiError = { _, _, _ ->
                view?.updateOrderTaskStatusView(null)
            }
            businessError = { _, _, _ ->
                view?.updateOrderTaskStatusView(null)
            }
        }
    }

    override fun requestEvaluateRedPackage(orderSn: String?, restaurantId: String?) {
        evaluateRedPackageZipUseCase.ktxSilentExecute2 {
            request = EvaluateRedPackageZipRequest(orderSn, restaurantId)
            onSuccess = {
                val evaluateBean = it?.data?.evaluateBean
                if (it != null && evaluateBean?.isPopup != null && evaluateBean.isPopup == 1) {
                    view?.initEvaluate()
                    view?.requestFallingPopView(true)
                } else {
                    val redPackageBean = it?.data?.redPackageBean
                    if (redPackageBean?.url.isNotNullOrEmptyOrBlank()) {
                        // The false falling-pop request runs in the dialog's callback, so it comes
                        // after the red packet instead of alongside it.
                        RedPacketManager.getInstance().startRedPacketDialogFragment(redPackageBean!!, view?.getFragmentActivity()) {
                            view?.requestFallingPopView(false)
                        }
                    } else {
                        // A null response also lands here, so the view still gets its falling-pop
                        // request.
                        view?.requestFallingPopView(false)
                    }
                }
            }
        }
    }
}
