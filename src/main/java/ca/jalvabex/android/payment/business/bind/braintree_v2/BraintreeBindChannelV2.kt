/*
 * Base for Braintree bind channels that fetch a client token and then prepare a card client and
 * device data before the subclass goes on. initBraintreeClient asks PaymentBraintreeControl for a
 * token using the country, config id and client identifier. With a non-blank token it creates
 * braintreeClient and collects device data into braintreeDeviceData. It calls
 * braintreeClientInitSuccess only when that collection succeeds. Token errors and device-data
 * failures are reported as Fail through setAddPaymentMethodResult. Subclasses can rely on both
 * fields only once braintreeClientInitSuccess has run.
 */
package ca.jalvabex.android.payment.business.bind.braintree_v2

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.business.bind.AbsPaymentMethod
import ca.jalvabex.android.payment.business.control.PaymentBraintreeControl
import ca.jalvabex.android.payment.model.bean.PaymentAddPaymentMethodState
import ca.jalvabex.android.payment.model.request.bind.PaymentBindChannelErrorBody

import com.braintreepayments.api.card.CardClient
import com.braintreepayments.api.datacollector.DataCollector
import com.braintreepayments.api.datacollector.DataCollectorRequest
import com.braintreepayments.api.datacollector.DataCollectorResult

abstract class BraintreeBindChannelV2<T> : AbsPaymentMethod<T>() {

    /**
     * Stays null until a non-blank client token arrives while the activity is alive.
     */
    protected var braintreeClient: CardClient? = null
    /**
     * Stays empty until device data collection succeeds, so braintreeClient can already be set
     * while this is still empty.
     */
    protected var braintreeDeviceData: String = ""

    protected fun initBraintreeClient(configId: Int?, clientIdentifier: String?) {
        // A null configId skips the request entirely, so neither braintreeClientInitSuccess nor
        // any failure result follows.
        configId?.run {
            PaymentBraintreeControl.getInstance().getPaymentBraintreeClientToken(countryId, configId, clientIdentifier, object : PaymentBraintreeControl.ClientTokenListener{
                override fun onClientToken(clientToken: String?) {
                    // The token is dropped if the activity has been destroyed, because both
                    // clients are built from that activity.
                    if (activity.isDestroyed) return
                    // A null or blank token stops here without setting any result.
                    if (clientToken.isNotNullOrEmptyOrBlank()) {
                        // 创建 braintreeClient
                        braintreeClient = CardClient(activity, clientToken!!)
                        // collect device data
                        val dataCollector = DataCollector(activity, clientToken)
                        // Collection runs asynchronously, and initialisation counts as finished
                        // only when this callback reports Success.
                        dataCollector.collectDeviceData(activity, DataCollectorRequest(false)) { dataCollectorResult ->
                            when(dataCollectorResult){
                                is DataCollectorResult.Success -> {
                                    braintreeDeviceData = dataCollectorResult.deviceData
                                    braintreeClientInitSuccess(clientToken)
                                }
                                is DataCollectorResult.Failure -> {
                                    // The error's localized message goes into both the Fail state
                                    // and the error body.
                                    setAddPaymentMethodResult(
                                        PaymentAddPaymentMethodState.Fail(dataCollectorResult.error.localizedMessage),
                                        PaymentBindChannelErrorBody(dataCollectorResult.error.localizedMessage)
                                    )
                                }
                            }
                        }
                    }
                }

                // Token errors report only the message with no error body, unlike device-data
                // failures.
                override fun onError(message: String?) {
                    setAddPaymentMethodResult(
                        PaymentAddPaymentMethodState.Fail(
                            message
                        )
                    )
                }
            })
        }
    }

    /**
     * 初始化 braintreeClient 成功
     */
    abstract fun braintreeClientInitSuccess(clientToken: String)
}
