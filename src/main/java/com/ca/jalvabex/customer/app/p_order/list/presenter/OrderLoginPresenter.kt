/*
 * Loads data for the logged-in order page through four lazily built use cases and sends results to
 * the attached view. The view may be null, so every view call is a safe call. Each request goes
 * through ktxExecute2Inner with an option object that holds its callbacks. The float query and the
 * last-unevaluated-order query switch off all their toasts. The confirm-receive submit sets only a
 * request and handles no reply.
 */
package com.ca.jalvabex.customer.app.p_order.list.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_order.list.usecase.QueryLastUnEvaluateOrderCase
import com.ca.jalvabex.customer.app.p_order.list.view.OrderLoginIView
import com.ca.jalvabex.customer.app.p_order.main.model.OrderFloatBean
import com.ca.jalvabex.customer.app.p_order.main.usecase.OrderFloatUseCase
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.OrderListStoresPurchasedUseCase
import com.ca.jalvabex.domain.orders.OrderUserConfirmMealRequest
import com.ca.jalvabex.domain.orders.OrderUserConfirmMealUseCase
import com.ca.jalvabex.model.order.list.OrderListStorePurchasedModel
import com.ca.jalvabex.model.order.service.OrderListPopDialogBean

/**
 * Presenter of the logged-in order page: stores bought from, the order float, the last
 * unevaluated order (or the confirm-receive prompt) and the user's confirm-receive answer.
 */
class OrderLoginPresenter : BasePresenter<OrderLoginIView>(), OrderLoginIPresenter {

    /**
     * Built on first use and shared by the stores-purchased and confirm-meal use cases.
     */
    private val repository by lazy { OrderApiRepository() }

    private val storesPurchasedUseCase by lazy {
        OrderListStoresPurchasedUseCase(lifecycleOwnerCompat, repository)
    }

    private val orderFloatUseCase by lazy { OrderFloatUseCase(lifecycleOwnerCompat) }

    private val lastUnEvaluateOrderCase by lazy { QueryLastUnEvaluateOrderCase(lifecycleOwnerCompat) }

    private val userConfirmMealUseCase by lazy {
        OrderUserConfirmMealUseCase(lifecycleOwnerCompat, repository)
    }

    override fun requestOrderListStoresPurchased(isHideLoading: Boolean?) {
        // Null counts as not hiding, so loading shows unless the caller passes exactly true.
        val showLoading = isHideLoading != true
        if (showLoading) view?.showLoading()
        storesPurchasedUseCase.ktxExecute2Inner(
            UseCaseExecuteOption<Void, List<OrderListStorePurchasedModel>, ExtraData>().apply {
                // A null response or null data gives an empty list, so the view always receives a
                // list to render.
                onSuccess = {
                    view?.updateStoresPurchasedView(it?.data ?: emptyList())
                }
                // Uses the same flag captured before the call, so loading is only dismissed by a
                // call that showed it.
                onFinish = {
                    if (showLoading) view?.dismissLoading()
                }
            })
    }

    override fun queryOrderFloat() {
        orderFloatUseCase.ktxExecute2Inner(UseCaseExecuteOption<Void, OrderFloatBean, ExtraData>().apply {
            // Null data is dropped; the view is notified only when there is float data.
            onSuccess = {
                it?.data?.let { data -> view?.notificationFloatInfo(data) }
            }
            // Turns off the automatic API error toast and makes both toast callbacks return false,
            // the same as queryLastUnEvaluateOrder.
            apiErrorAutoToast = false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    override fun queryLastUnEvaluateOrder() {
        // The request type is Any and no request is set, so the use case runs without input.
        lastUnEvaluateOrderCase.ktxExecute2Inner(UseCaseExecuteOption<Any, OrderListPopDialogBean, ExtraData>().apply {
            onSuccess = {
                it?.data?.let { data -> view?.onLoadLastUnEvaluateOrder(data) }
            }
            apiErrorAutoToast = false
            bizCommonToast = { false }
            errorToast = { false }
        })
    }

    override fun submitUserConfirmReceiveResult(orderSn: String, result: Boolean) {
        userConfirmMealUseCase.ktxExecute2Inner(UseCaseExecuteOption<OrderUserConfirmMealRequest, Any, ExtraData>().apply {
            // The answer is sent together with the order number. No onSuccess is set, so the view
            // is not told the outcome.
            request = OrderUserConfirmMealRequest(orderSn, result)
        })
    }
}
