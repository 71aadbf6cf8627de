/*
 * Sets up Braintree card payment for a pay channel and posts the resulting nonce to the backend.
 * It fetches a client token through PaymentBraintreeControl, builds the card client and collects
 * device data with that token, and only then hands control to the subclass. init must run before
 * sendBraintreePaymentNonce, because the use case is created there. Each failure along the way,
 * and the backend's paid or unpaid answer, is reported through setPaymentResult as a PaymentState.
 */
package ca.jalvabex.android.payment.business.pay.braintree

import androidx.appcompat.app.AppCompatActivity

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.business.control.PaymentBraintreeControl
import ca.jalvabex.android.payment.business.pay.AbsPayChannel
import ca.jalvabex.android.payment.model.bean.PaymentState
import ca.jalvabex.android.payment.model.request.pay.PaymentBraintree3DSBody
import ca.jalvabex.android.payment.model.request.pay.PaymentPayChannelErrorBody
import ca.jalvabex.android.payment.model.response.pay.PaymentBraintreePaymentResult
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.ktxExecute2Inner
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.UseCaseExecuteOption
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentBraintreePayUseCase
import ca.jalvabex.lib_net.base.ExtraData

import com.braintreepayments.api.card.CardClient
import com.braintreepayments.api.datacollector.DataCollector
import com.braintreepayments.api.datacollector.DataCollectorRequest
import com.braintreepayments.api.datacollector.DataCollectorResult

/**
 * Subclasses start setup with initBraintreeClient and continue in braintreeClientInitSuccess,
 * where both braintreeClient and braintreeDeviceData are filled.
 */
abstract class BraintreeChannelV2<T> : AbsPayChannel<T>() {

    /**
     * Braintree 客户端 Client
     */
    protected var braintreeClient: CardClient? = null

    /**
     * Braintree 推送支付结果
     */
    private lateinit var getBraintreePayResultUseCase: PaymentBraintreePayUseCase

    /**
     * 设备唯一识别码
     */
    protected var braintreeDeviceData: String = ""

    /**
     * 初始化
     */
    override fun init(activity: AppCompatActivity) {
        super.init(activity)

        //Braintree 推送支付结果
        getBraintreePayResultUseCase = PaymentBraintreePayUseCase(activity)
    }

    /**
     * Braintree 初始化Client
     */
    protected fun initBraintreeClient(
        countryId: String,
        configId: Int?,
        clientIdentifier: String?
    ) {
        // When configId is null, no token is requested and no payment result is reported at all.
        configId?.let {
            PaymentBraintreeControl.getInstance().getPaymentBraintreeClientToken(
                countryId,
                it,
                clientIdentifier,
                object : PaymentBraintreeControl.ClientTokenListener {
                    override fun onClientToken(clientToken: String?) {
                        // The token may arrive after the activity is gone; in that case nothing is
                        // built and no result is set.
                        if (activity.isDestroyed) return
                        // A null or blank token skips client creation and reports a failure with
                        // no message.
                        if (clientToken.isNotNullOrEmptyOrBlank()) {
                            // The `!!` holds because the check above already excluded null.
                            braintreeClient = CardClient(activity, clientToken!!)
                            DataCollector(activity, clientToken).collectDeviceData(
                                activity,
                                DataCollectorRequest(false, null)
                            ) { it ->
                                when (it) {
                                    is DataCollectorResult.Success -> {
                                        // The device data is stored before the subclass callback
                                        // so that the subclass can read it there.
                                        braintreeDeviceData = it.deviceData
                                        braintreeClientInitSuccess()
                                    }
                                    is DataCollectorResult.Failure -> {
                                        // The collector's error message is used twice, as the
                                        // failure reason and as the channel error body.
                                        setPaymentResult(
                                            PaymentState.Fail<Any>(it.error.localizedMessage),
                                            PaymentPayChannelErrorBody(it.error.localizedMessage)
                                        )
                                    }
                                }
                            }
                        } else {
                            setPaymentResult(PaymentState.Fail<Any>(null))
                        }
                    }

                    override fun onError(message: String?) {
                        // A failed token request fails the payment with the control's message.
                        setPaymentResult(PaymentState.Fail<Any>(message))
                    }

                })
        }
    }

    /**
     * Called only on the success path, after the client is built and device data is collected.
     */
    abstract fun braintreeClientInitSuccess()

    /**
     * 推送 Nonce 进行支付
     */
    protected fun sendBraintreePaymentNonce(paymentBraintree3DSBody: PaymentBraintree3DSBody) {
        // Runs the backend call that submits the 3DS body; the same body is given as the request
        // and as the extra argument.
        getBraintreePayResultUseCase.ktxExecute2Inner(UseCaseExecuteOption<PaymentBraintree3DSBody, PaymentBraintreePaymentResult, ExtraData>(paymentBraintree3DSBody).apply {
            // Failures are shown only through setPaymentResult, so the generic error toasts are
            // switched off here and below.
            isApiErrorAutoToast = false
            // If the response or its data is null, no payment result is set.
            onSuccess = {
                it?.data?.let { braintreePaymentResult ->
                    if (braintreePaymentResult.isPaid) {
                        setPaymentResult(PaymentState.Success<Any>())
                    } else {
                        setPaymentResult(PaymentState.Fail<Any>(braintreePaymentResult.message))
                    }
                }
            }
            // Business errors and API errors both end as a failure carrying only the message.
            businessError = { _, msg, _ ->
                setPaymentResult(PaymentState.Fail<Any>(msg))
            }
            apiError = { _, msg, throwable ->
                setPaymentResult(PaymentState.Fail<Any>(msg))
            }
            // 静默执行，不弹出提示
            isBizCommonToast = { false }
            isErrorToast = { false }
        }, paymentBraintree3DSBody)
    }
}
