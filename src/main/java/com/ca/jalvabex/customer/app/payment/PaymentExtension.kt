/*
 * Turns a payment-method result into a display bean, and checks whether an order has completed
 * after payment. `checkOrderPaySuccessResult` picks the patch-order or regular-order status query
 * from `isPatch`. On success it either hands the status data to the caller's `successBlock`, or
 * notifies `PaymentResultManager` and opens the success page. Query errors and missing data go to
 * `failCallback` with a message, or an empty string when there is none.
 */
package com.ca.jalvabex.customer.app.payment

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.common.ktx.ktxSilentExecute2
import com.ca.jalvabex.customer.app.payment.helper.bean.PayDataBean
import com.ca.jalvabex.customer.app.payment.helper.bean.PayDiscountBean
import com.ca.jalvabex.customer.app.payment.helper.bean.PayItemBean
import com.ca.jalvabex.customer.app.payresult_v2.PaymentResultManager
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.QueryOrderCompleteStatusCase
import com.ca.jalvabex.domain.orders.QueryOrderCompleteStatusRequest
import com.ca.jalvabex.domain.orders.QueryPatchOrderCompleteStatusUseCase
import com.ca.jalvabex.model.order.detail.OrderTxnBean
import com.ca.jalvabex.model.order.success.OrderStatusModel

/**
 * A null receiver yields an empty `PayDataBean`. Discount and selected item are each copied only
 * when present, so either field may stay unset.
 */
fun PaymentMethodResult?.convertPayData(): PayDataBean {
    val payDataBean = PayDataBean()
    this?.let {
        it.discount?.let { discount ->
            val payDiscount =
                PayDiscountBean().apply {
                    discountDes = discount.label
                    discountIconUrl = discount.icons
                    discountDesColor = discount.labelColor
                    discountDesBgColor = discount.labelBgColor
                }
            payDataBean.payDiscountBean = payDiscount
        }
        it.selected?.let { payItem ->
            val bean = PayItemBean(payItem.bizNo, payItem.displayName)
            bean.iconUrl = payItem.icon
            payDataBean.payItemBean = bean
        }
    }
    return payDataBean
}

/**
 * The context must be a `LifecycleOwner`; any other context, including null, fails at once with an
 * empty message and no query. Leaving `successBlock` null means the success page is shown here
 * rather than by the caller.
 */
fun OrderTxnBean.checkOrderPaySuccessResult(
    context: Context?,
    successBlock: ((patchSuccess: Boolean, model: OrderStatusModel?) -> Unit)? = null,
    failCallback: ((msg: String) -> Unit)?
) {
    if (context is LifecycleOwner) {
        val paymentResultManager = PaymentResultManager(context)
        // Both `orderSn` and `orderPatchSn` go into the request on either branch.
        val queryOrderCompleteStatusRequest = QueryOrderCompleteStatusRequest(orderSn, orderPatchSn)
        // `isPatch` selects the use case and becomes the `patchSuccess` flag given to
        // `successBlock`, e.g. true here and false below.
        if (this.isPatch) {
            val useCase = QueryPatchOrderCompleteStatusUseCase(OrderApiRepository(), context)
            useCase.ktxSilentExecute2 {
                request = queryOrderCompleteStatusRequest
                onSuccess = { bean ->
                    if (successBlock != null) {
                        successBlock.invoke(true, bean?.data)
                    } else {
                        val data = bean?.data
                        if (data != null) {
                            // Listeners are notified with the same data the success page is
                            // launched with.
                            paymentResultManager.notifyPaySuccess(
                                isPatchOrder = true,
                                paySuccessResultBean = data
                            )
                            paymentResultManager.launchPaySuccessPage(
                                isPatchOrder = true,
                                orderSn = queryOrderCompleteStatusRequest.orderSn,
                                paySuccessResultBean = data
                            )
                        } else {
                            // With no `successBlock`, a success response without data is reported
                            // as a failure with an empty message.
                            failCallback?.invoke("")
                        }
                    }
                }
                // Business and API errors both forward their message, turning a null message into
                // an empty string.
                businessError = { _, msg, _ ->
                    failCallback?.invoke(msg ?: "")
                }
                apiError = { _, msg, _ ->
                    failCallback?.invoke(msg ?: "")
                }
            }
        } else {
            // The regular-order path mirrors the patch path, with `isPatchOrder` set to false
            // throughout.
            val useCase = QueryOrderCompleteStatusCase(OrderApiRepository(), context)
            useCase.ktxSilentExecute2 {
                request = queryOrderCompleteStatusRequest
                onSuccess = { bean ->
                    if (successBlock != null) {
                        successBlock.invoke(false, bean?.data)
                    } else {
                        val data = bean?.data
                        if (data != null) {
                            paymentResultManager.notifyPaySuccess(
                                isPatchOrder = false,
                                paySuccessResultBean = data
                            )
                            paymentResultManager.launchPaySuccessPage(
                                isPatchOrder = false,
                                orderSn = queryOrderCompleteStatusRequest.orderSn,
                                paySuccessResultBean = data
                            )
                        } else {
                            failCallback?.invoke("")
                        }
                    }
                }
                businessError = { _, msg, _ ->
                    failCallback?.invoke(msg ?: "")
                }
                apiError = { _, msg, _ ->
                    failCallback?.invoke(msg ?: "")
                }
            }
        }
    } else {
        failCallback?.invoke("")
    }
}
