/*
 * Lets a cancel-order screen load cancellation reasons and then submit a cancellation, through two
 * use cases that share one order repository. Each call builds a request, runs it with ktxExecute2
 * and passes the result to the attached view. The view may no longer be there, which is why every
 * call to it is null-safe. On submission, code ORDER_RECEIVED gets its own dialog and is kept off
 * the common toast.
 */
package com.ca.jalvabex.customer.app.p_order.services.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.customer.app.p_order.services.CancelOrderContact
import com.ca.jalvabex.customer.app.p_order.services.usecase.CancelOrderReasonsRequest
import com.ca.jalvabex.customer.app.p_order.services.usecase.CancelOrderRequest
import com.ca.jalvabex.customer.app.p_order.services.usecase.QueryCancelOrderReasonsUseCase
import com.ca.jalvabex.customer.app.p_order.services.usecase.SubmitCancelOrderUseCase
import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.model.order.service.OrderReasonBean

/**
 * 取消订单
 *
 */
class CancelOrderPresenter : BasePresenter<CancelOrderContact.View>(), CancelOrderContact.Presenter {
    private val mRepository: IOrderApiRepository = OrderApiRepository()
    /**
     * Built on first use, so lifecycleOwnerCompat is read at that moment and not when the
     * presenter is constructed.
     */
    private val mSubmitCancelOrderUseCase by lazy {
        SubmitCancelOrderUseCase(lifecycleOwnerCompat, mRepository)
    }
    private val mQueryCancelOrderReasonsUseCase by lazy {
        QueryCancelOrderReasonsUseCase(lifecycleOwnerCompat, mRepository)
    }

    override fun queryCancelOrderReasons(orderSn: String?, businessType: Int?) {
        mQueryCancelOrderReasonsUseCase.ktxExecute2 {
            request = CancelOrderReasonsRequest(orderSn, businessType)
            // A response without data leads to no view callback at all, so the reason page is not
            // shown.
            onSuccess = {
                it?.data?.let { reasonBean: OrderReasonBean ->
                    view?.onDisplayCancelOrderReasonPage(reasonBean)
                }
            }
        }
    }

    override fun submitCancelOrder(
        orderSn: String?,
        reasonEnum: String?,
        reasonDetail: String?,
        refundMode: Int?,
        businessType: Int?
    ) {

        mSubmitCancelOrderUseCase.ktxExecute2 {
            // refundMode is sent as text: a mode of 2 becomes "2", and null stays null.
            request = CancelOrderRequest(
                orderSn,
                reasonEnum,
                reasonDetail,
                refundMode?.toString(),
                businessType
            )
            onSuccess = {
                view?.cancelOrderComplete()
            }
            // Only ORDER_RECEIVED is handled here; every other code falls into the empty branch
            // and shows nothing from this handler.
            businessError = { code, message, response ->
                when (code) {
                    ORDER_RECEIVED -> {
                        view?.showLookOrderDialog(message ?: "")
                    }
                    else -> {
                    }
                }
            }
            // The predicate is false only for ORDER_RECEIVED, which already gets its dialog above:
            // code 1908 gives false, and 500 gives true.
            bizCommonToast = { ORDER_RECEIVED != it }
        }
    }

    companion object {
        private const val ORDER_RECEIVED = 1908
    }
}
