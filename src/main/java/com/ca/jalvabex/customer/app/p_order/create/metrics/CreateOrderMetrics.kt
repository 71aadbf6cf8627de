/*
 * Checks data at each stage of order creation and reports any missing values to SentryMetrics
 * instead of throwing them. The stages are the incoming params, the pre-order and create-order
 * requests and responses, option selections and payment. Each check builds an exception from the
 * CreateOrderMetricsException family, with a subtype naming the stage, and passes it to
 * reportSentryMetrics. The object holds no state, so its checks can run in any order and any
 * number of times, and each one only reads its arguments.
 */
package com.ca.jalvabex.customer.app.p_order.create.metrics

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetrics

import com.ca.jalvabex.customer.app.address.model.BulkAddressBean
import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams
import com.ca.jalvabex.customer.app.order.model.OrderDetailEntity
import com.ca.jalvabex.customer.app.p_order.create.metrics.exception.CreateOrderIntentDataException
import com.ca.jalvabex.customer.app.p_order.create.metrics.exception.CreateOrderMetricsException
import com.ca.jalvabex.customer.app.p_order.create.metrics.exception.OrderCreateRequestException
import com.ca.jalvabex.customer.app.p_order.create.metrics.exception.OrderOptionSelectedDataException
import com.ca.jalvabex.customer.app.p_order.create.metrics.exception.OrderPayException
import com.ca.jalvabex.customer.app.p_order.create.metrics.exception.PreOrderRequestException
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.customer.app.p_order.create.usecase.SelectedPayMethodData
import com.ca.jalvabex.model.address.PickupPointsBean
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.order.create.request.CreateOrderRequest
import com.ca.jalvabex.model.user.UserAddressModel

object CreateOrderMetrics {

    /**
     * Every report shares this module name and event key, so only the exception subtype and its
     * message tell the reports apart.
     */
    private const val MODULE_NAME = "order"
    private const val EVENT_KEY = "create_order"

    /**
     * A null params gives one generic report. A non-null params can give two reports, one for a
     * missing restaurantId, cartId or rTraceId and one for a share delivery without an sn, because
     * the two checks run independently.
     */
    fun metricsIntentData(params: ConfirmOrderParams?) {
        if (params != null) {
            if (params.restaurantId.isNullOrEmptyOrBlank() || params.cartId.isNullOrEmptyOrBlank() || params.rTraceId.isNullOrEmptyOrBlank()) {
                reportSentryMetrics(CreateOrderIntentDataException("miss pivotal value : restaurantId = ${params.restaurantId},cartId=${params.cartId},rTraceId=${params.rTraceId}"))
            }

            // shipping types 13 and 12 are share deliveries that need an sn
            if (params.shippingType == 13
                || params.shippingType == 12
            ) {
                if (params.sn.isNullOrEmptyOrBlank()) {
                    reportSentryMetrics(CreateOrderIntentDataException("share delivery miss pivotal value: sn=${params.sn}"))
                }
            }
        } else {
            reportSentryMetrics(CreateOrderMetricsException("intent data is empty"))
        }
    }

    /**
     * Matches metricsCreateOrderRequest but reports a PreOrderRequestException. A null
     * shipping_type is reported here, and it then skips the share-delivery check because null
     * equals neither 13 nor 12.
     */
    fun metricsPreOrderRequest(request: CreateOrderRequest, rTraceId: String?) {
        if (request.restaurant_id.isNullOrEmptyOrBlank()
            || request.cart_id.isNullOrEmptyOrBlank()
            || rTraceId.isNullOrEmptyOrBlank()
            || request.shipping_type == null
        ) {
            reportSentryMetrics(PreOrderRequestException("pre order request miss pivotal value: restaurantId=${request.restaurant_id},cartId=${request.cart_id},rTraceId=${rTraceId}" +
                ",shippingType=${request.shipping_type}"))
        }
        // For share deliveries the request carries the sn in bulkSn.
        if (request.shipping_type == 13
            || request.shipping_type == 12
        ) {
            if (request.bulkSn.isNullOrEmptyOrBlank()) {
                reportSentryMetrics(PreOrderRequestException("pre order request share delivery miss pivotal value: bulkSn=${request.bulkSn}"))
            }
        }
    }

    /**
     * Only a null response is reported; the fields of a non-null entity are not checked.
     */
    fun metricsPreOrderResponse(orderEntity: PreOrderEntity?) {
        if (orderEntity == null) {
            reportSentryMetrics(PreOrderRequestException("pre order response is null"))
        }
    }

    fun metricsCreateOrderRequest(request: CreateOrderRequest, rTraceId: String?) {
        if (request.restaurant_id.isNullOrEmptyOrBlank()
            || request.cart_id.isNullOrEmptyOrBlank()
            || rTraceId.isNullOrEmptyOrBlank()
            || request.shipping_type == null
        ) {
            reportSentryMetrics(OrderCreateRequestException("pre order request miss pivotal value: restaurantId=${request.restaurant_id},cartId=${request.cart_id},rTraceId=${rTraceId}" +
                ",shippingType=${request.shipping_type}"))
        }
        if (request.shipping_type == 13
            || request.shipping_type == 12
        ) {
            if (request.bulkSn.isNullOrEmptyOrBlank()) {
                reportSentryMetrics(OrderCreateRequestException("pre order request share delivery miss pivotal value: bulkSn=${request.bulkSn}"))
            }
        }
    }

    fun metricsCreateOrderResponse(order: OrderDetailEntity?) {
        if (order != null) {
            if (order.sn.isNullOrEmptyOrBlank()) {
                reportSentryMetrics(CreateOrderMetricsException("create order response miss pivotal value: sn is empty"))
            } else {
                // payment_order_id is checked only when sn is present, so one response gives at
                // most one report, naming the first missing field.
                if (order.payment_order_id.isNullOrEmptyOrBlank()) {
                    reportSentryMetrics(CreateOrderMetricsException("create order response miss pivotal value: payment_order_id is empty"))
                }
            }
        } else {
            reportSentryMetrics(CreateOrderMetricsException("create order response is null"))
        }
    }

    /**
     * Calls SentryMetrics directly rather than through reportSentryMetrics and wraps the caught
     * throwable, which may be null, as the cause of an OrderPayException.
     */
    fun metricsCreateOrderPay(exception: Throwable?) {
        SentryMetrics.catchException(
            MODULE_NAME,
            EVENT_KEY,
            OrderPayException("支付异常： catchException", exception)
        )
    }

    /**
     * A null coupon means nothing was chosen and is not reported; only a chosen coupon with a
     * missing id is. The voucher variant below differs only in its message.
     */
    fun metricsCouponSelected(coupon: Coupon?) {
        if (coupon != null) {
            if (coupon.id.isNullOrEmptyOrBlank()) {
                metricsOrderOptionData("优惠券选择：缺少coupon_id")
            }
        }
    }

    fun metricsVoucherCouponSelected(coupon: Coupon?) {
        if (coupon != null) {
            if (coupon.id.isNullOrEmptyOrBlank()) {
                metricsOrderOptionData("代金券-优惠券选择：缺少coupon_id")
            }
        }
    }

    fun metricsBatchLotAddressSelected(address: BulkAddressBean) {
        // An id of 0L counts as missing, so for example id 0 with a valid bulkSn still produces a
        // report.
        if (address.id == 0L || (address.bulkSn.isNullOrEmptyOrBlank())) {
            metricsOrderOptionData("团送地址选择：缺少addressId:${address.id}或缺少bulkSn:${address.bulkSn}")
        }
    }

    fun metricsPickupAddressSelected(address: PickupPointsBean) {
        // Reports when either text field is missing, and puts both values in the message.
        if (address.address.isNullOrEmptyOrBlank() || address.businessAddress.isNullOrEmptyOrBlank()) {
            metricsOrderOptionData("自提地址选择：缺少address:${address.address},或者缺少businessAddress:${address.businessAddress}")
        }
    }

    fun metricsUserAddressSelected(address: UserAddressModel) {
        if (address.id == 0L) {
            metricsOrderOptionData("用户地址选择：缺少address_id:${address.id}")
        }
    }

    /**
     * throwable is used only when payMethod is null; for non-null data it is ignored and the
     * report has no cause.
     */
    fun metricsPayMethodSelected(payMethod: SelectedPayMethodData?, throwable: Throwable? = null) {
        if (payMethod != null) {
            if (payMethod.bizNo.isNullOrEmptyOrBlank() || payMethod.clientMetadata.isNullOrEmptyOrBlank()) {
                reportSentryMetrics(OrderPayException("支付方式选择数据异常：bizNo=${payMethod.bizNo},clientMetadata=${payMethod.clientMetadata}"))
            }
        } else {
            reportSentryMetrics(OrderPayException("选择支付方式异常",throwable))
        }
    }

    /**
     * Wraps every option-selection message in OrderOptionSelectedDataException, so all of them
     * share one subtype.
     */
    private fun metricsOrderOptionData(message: String) {
        reportSentryMetrics(OrderOptionSelectedDataException(message))
    }

    /**
     * The parameter type limits these reports to the CreateOrderMetricsException hierarchy.
     */
    private fun reportSentryMetrics(exception: CreateOrderMetricsException) {
        SentryMetrics.catchException(MODULE_NAME, EVENT_KEY, exception)
    }
}
