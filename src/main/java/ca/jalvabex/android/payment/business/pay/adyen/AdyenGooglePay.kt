/*
 * Runs a Google Pay payment through Adyen: goAwayToPay checks the parameters and opens the Google
 * Pay screen, whose result returns through a launcher to handleGooglePayResult. A received token
 * is sent to the backend, and a reply that still needs 3-D Secure opens the 3DS screen. That
 * result comes back through a second launcher to handleVerifyResult, which confirms it with the
 * backend. Each path ends in setPaymentResult with success, failure or cancel, and errors are also
 * reported to tracking. init must run first, since it creates the use cases and registers both
 * launchers.
 */
package ca.jalvabex.android.payment.business.pay.adyen

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.api.bean.PaymentTrackException
import ca.jalvabex.android.payment.business.PaymentBizConstants
import ca.jalvabex.android.payment.model.bean.PaymentState
import ca.jalvabex.android.payment.model.request.pay.PaymentPayChannelErrorBody
import ca.jalvabex.android.payment.model.response.pay.PaymentAdyenGooglePayResultBean
import ca.jalvabex.android.payment.model.response.pay.PaymentAdyenPay3DsResultBean
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.ktxSilentExecute2
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentAdyen3DSActivity
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentAdyen3DsVerityParams
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentAdyenComponentResult
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentAdyenGooglePayActivityV2
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentAdyen3DsResultRequest
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentAdyenGooglePayResultRequest
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentAdyenGooglePayResultUseCase
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentAdyenPay3DsResultUseCase
import ca.jalvabex.android.payment.track.PaymentTrackControl
import org.json.JSONObject

class AdyenGooglePay : AdyenChannel<AdyenAGooglePayParams>() {

    private lateinit var getAdyenPay3DsResultUseCase: PaymentAdyenPay3DsResultUseCase
    private lateinit var getAdyenGooglePayResultUseCase: PaymentAdyenGooglePayResultUseCase

    private lateinit var verify3DsLauncher: ActivityResultLauncher<Intent>
    private lateinit var startGooglePayLauncher: ActivityResultLauncher<Intent>

    /**
     * AndroidX requires registerForActivityResult to be called before the activity reaches
     * STARTED, so the launchers are registered here; calling goAwayToPay before init would touch
     * uninitialized lateinit fields.
     */
    override fun init(activity: AppCompatActivity) {
        super.init(activity)
        getAdyenPay3DsResultUseCase = PaymentAdyenPay3DsResultUseCase(activity)
        getAdyenGooglePayResultUseCase = PaymentAdyenGooglePayResultUseCase(activity)
        verify3DsLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val resultCode = it.resultCode
            val result = it.data

            // Only an OK result is examined; the 3DS outcome travels as a parcelable extra under
            // this key and may be absent, giving null.
            if (resultCode == Activity.RESULT_OK) {
                handleVerifyResult(
                    result?.getParcelableExtra<PaymentAdyenComponentResult>(
                        "key_payment_adyen_3ds_result_data"
                    )
                )
            }

        }
        startGooglePayLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val resultCode = it.resultCode
            val result = it.data
            // Any non-OK result, such as the user backing out of the Google Pay screen, is treated
            // as a cancel rather than a failure.
            if(Activity.RESULT_OK == resultCode ){
                handleGooglePayResult(
                    result?.getStringExtra("key_payment_adyen_google_pay_result_data"),
                    result?.getIntExtra("key_payment_adyen_google_pay_result_code",-1),
                    result?.getStringExtra("key_payment_adyen_google_pay_result_message"))
            }else{
                setPaymentResult(PaymentState.Cancel<Any>())
            }

        }

    }

    // Google Pay result codes: 10 = token received, 30 = error, 20 = cancelled
    private fun handleGooglePayResult(resultToken: String?,googlePayResultCode:Int?,googlePayResultMessage:String?) {
        when(googlePayResultCode){
            10->{
                if(resultToken.isNotNullOrEmptyOrBlank()){
                    // The backend exchanges the token together with both transaction numbers from
                    // the shared session, and the callbacks below choose the final state.
                    getAdyenGooglePayResultUseCase.ktxSilentExecute2(
                        PaymentAdyenGooglePayResultRequest(
                            resultToken,
                            extraDataTxnNo = session.extraDataTxnNo,
                            txnNo = session.txnNo,
                        )
                    ) {
                        onSuccess = { baseResponse ->
                            if ((baseResponse?.data as PaymentAdyenGooglePayResultBean?)?.status == "SUCCESS") {
                                setPaymentResult(PaymentState.Success<Any>())
                            } else {
                                // PROCESSING with isSucceed false means the payment awaits 3-D
                                // Secure: the returned pay data configures the 3DS screen, and its
                                // outcome arrives later through verify3DsLauncher rather than from
                                // this callback.
                                if ((baseResponse?.data as PaymentAdyenGooglePayResultBean?)?.status == "PROCESSING" && baseResponse?.data?.payData?.isSucceed == false) {
                                    PaymentTrackControl.getInstance().trackAddStepMetricsInfo("adyen_google_pay","payment_sdk_adyen_google_pay_3ds",mapOf())
                                    baseResponse?.data?.payData?.let {
                                        val adyen3DsVerityData = PaymentAdyen3DsVerityParams(
                                            adyenEnv = it.adyenEnv,
                                            clientKey = it.clientKey,
                                            urlScheme = it.urlScheme,
                                            actionData = it.actionData
                                        )
                                        PaymentAdyen3DSActivity.start(
                                            context = activity,
                                            params = adyen3DsVerityData,
                                            resultLauncher = verify3DsLauncher
                                        )
                                    }
                                } else {
                                    // Any other status, including a response with no data, ends
                                    // the payment as failed.
                                    setPaymentResult(PaymentState.Fail<Any>())
                                }
                            }
                        }

                        businessError = { errorCode, errorMessage, bizCode ->
                            setPaymentResult(PaymentState.Fail<Any>(errorMessage))
                        }

                        apiError = { errorCode, errorMessage, bizCode ->
                            setPaymentResult(PaymentState.Fail<Any>(errorMessage))
                        }
                    }
                }else{
                    // A success code without a usable token fails, preferring the message Google
                    // Pay gave over the fixed text.
                    setPaymentResult(PaymentState.Fail<Any>(googlePayResultMessage ?: "Payment googlepay get token null"))
                }
            }
            30->{
                // An error code both fails the payment and records a tracking exception with the
                // same message.
                setPaymentResult(PaymentState.Fail<Any>(googlePayResultMessage ?: "Payment googlepay error"))
                reportComponentInitError(desc = googlePayResultMessage ?: "Payment googlepay error")
            }
            20->{
                setPaymentResult(PaymentState.Cancel<Any>())
            }
        }


    }

    private fun handleVerifyResult(result: PaymentAdyenComponentResult?) {

        // A successful challenge is confirmed with the backend using the action JSON and payment
        // data from the 3DS screen, plus the session's transaction numbers.
        if (result?.status == "adyen_3ds_success") {
            getAdyenPay3DsResultUseCase.ktxSilentExecute2(
                PaymentAdyen3DsResultRequest().apply {
                    actionComponentJson = result.actionJsonStr
                    paymentData = result.paymentDataStr
                    txnNo = session.txnNo
                    btTxnNo = session.btTxnNo
                }
            ) {
                onSuccess = { baseResponse ->
                    if ((baseResponse?.data as PaymentAdyenPay3DsResultBean?)?.status == "FAIL") {
                        setPaymentResult(PaymentState.Fail<Any>((baseResponse?.data as PaymentAdyenPay3DsResultBean?)?.failMessage))
                    } else {
                        setPaymentResult(PaymentState.Success<Any>())
                    }
                }

                businessError = { errorCode, errorMessage, bizCode ->
                    setPaymentResult(PaymentState.Fail<Any>(errorMessage))
                }

                apiError = { errorCode, errorMessage, bizCode ->
                    setPaymentResult(PaymentState.Fail<Any>(errorMessage))
                }
            }
        } else if (result != null) {
            // Other 3DS outcomes fail with the screen's message, and its numeric error code is
            // passed on as text in the channel error body.
            val errorMsg = PaymentState.Fail<Any>(result.errorMsg)
            setPaymentResult(errorMsg,PaymentPayChannelErrorBody(result.errorCode?.toString(),result.errorMsg))
        }
    }

    override fun goAwayToPay(params: AdyenAGooglePayParams?) {
        PaymentTrackControl.getInstance().trackAddStepMetricsInfo("adyen_google_pay","payment_sdk_adyen_google_pay_startPay", mapOf("txnNo" to session.txnNo))
        // All three fields are needed to build the Google Pay screen; if any is null, the payment
        // fails at once. JSONObject.put drops keys whose value is null, so only the fields that
        // are present appear in the logged extra.
        if(params?.adyenEnv==null || params?.clientKey==null || params?.paymentMethods==null){
            reportComponentInitError(desc = "googlepay data error",jsonObj = JSONObject().apply {
                put("env",params?.adyenEnv)
                put("clientKey",params?.clientKey)
                put("paymentMethods",params?.paymentMethods)
            })

            setPaymentResult(PaymentState.Fail<Any>("googlepay data error"))
            return
        }

        // The Google Pay outcome comes back through startGooglePayLauncher, registered in init.
        PaymentAdyenGooglePayActivityV2.startGooglePayActivityV2(activity, params, startGooglePayLauncher)
    }

    override fun getPaymentBiz(): PaymentBizConstants.PaymentBiz =
        PaymentBizConstants.PaymentBiz.AdyenGooglePay

    /**
     * Both parameters are optional: without a description the generic Google Pay error text is
     * used, and the JSON extra may be null.
     */
    private fun reportComponentInitError(jsonObj: JSONObject? = null,desc:String?=null) {
        val trackException = PaymentTrackException.Builder()
            .setEventModule("PAYMENT_SDK_CHANNEL_ADYEN_GOOGLE_PAY_ERROR_MODULE")
            .setEventKey("payment_sdk_channel_adyen_google_pay_error")
            .setDesc(desc ?: "Payment googlepay error")
            .setExtra(jsonObj)
            .build();
        PaymentTrackControl.getInstance().trackException(trackException)
    }

}
