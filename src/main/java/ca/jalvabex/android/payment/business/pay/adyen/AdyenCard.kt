/*
 * Runs an Adyen card payment on top of the channel base class. init creates the 3DS result use
 * case and registers a launcher for the 3DS activity. goAwayToPay then does one of three things:
 * it reports success at once, opens the 3DS activity with the action data, or fails because the
 * params lack that data. The activity's result returns through the launcher to handleVerifyResult.
 * On success, that method sends the component output and the session's transaction numbers to the
 * use case and turns the reply into Success or Fail. init must run before goAwayToPay, because
 * both the launcher and the use case are lateinit.
 */
package ca.jalvabex.android.payment.business.pay.adyen

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.business.PaymentBizConstants
import ca.jalvabex.android.payment.common.PaymentPayUnknownError
import ca.jalvabex.android.payment.model.bean.PaymentState
import ca.jalvabex.android.payment.model.request.pay.PaymentPayChannelErrorBody
import ca.jalvabex.android.payment.model.response.pay.PaymentAdyenPay3DsResultBean
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.ktxSilentExecute2
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentAdyen3DSActivity
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentAdyen3DsVerityParams
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentAdyenComponentResult
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentAdyen3DsResultRequest
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentAdyenPay3DsResultUseCase

/**
 * The type argument is nullable, so goAwayToPay accepts null params; with null, isSucceed and
 * actionData are both missing and the call ends in the params error branch.
 */
class AdyenCard : AdyenChannel<AdyenCreditCardPayParams?>() {

    /**
     * Holds the params from the latest goAwayToPay call and stays null until that call.
     */
    private var adyenParams: AdyenCreditCardPayParams? = null
    private lateinit var verify3DsLauncher: ActivityResultLauncher<Intent>
    private lateinit var getAdyenPay3DsResultUseCase: PaymentAdyenPay3DsResultUseCase

    override fun init(activity: AppCompatActivity) {
        super.init(activity)
        getAdyenPay3DsResultUseCase =
            PaymentAdyenPay3DsResultUseCase(activity as LifecycleOwner)

        // Registration happens in init because activity-result launchers must be registered before
        // the activity reaches STARTED. Any result code other than RESULT_OK, such as a cancel, is
        // ignored, so no payment result is set.
        verify3DsLauncher =  (activity as FragmentActivity).registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                result -> // 处理返回结果
            if (result.resultCode == Activity.RESULT_OK) {
                val componentResult =
                    result.data?.getParcelableExtra<PaymentAdyenComponentResult?>(
                        "key_payment_adyen_3ds_result_data"
                    )
                handleVerifyResult(componentResult)
            }
        }
    }

    override fun getPaymentBiz(): PaymentBizConstants.PaymentBiz {
        return PaymentBizConstants.PaymentBiz.AdyenCard
    }

    override fun goAwayToPay(params: AdyenCreditCardPayParams?) {
        adyenParams = params
        // A payment already marked as succeeded skips 3DS entirely.
        if (adyenParams?.isSucceed == true) {
            setPaymentResult(PaymentState.Success<Any>())
            return
        }
        // Null, empty or blank action data leaves nothing for the 3DS screen to run, so the call
        // fails with AdyenPayParamsNullError.
        if (adyenParams?.actionData.isNotNullOrEmptyOrBlank()) {
            PaymentAdyen3DSActivity.start(
                activity,
                PaymentAdyen3DsVerityParams(
                    adyenParams?.adyenEnv,
                    adyenParams?.clientKey,
                    adyenParams?.urlScheme,
                    adyenParams?.actionData,
                ),
                verify3DsLauncher
            )
        } else {
            setPaymentResult(
                PaymentState.Fail<Any>(),
                PaymentPayChannelErrorBody(
                    PaymentPayUnknownError.AdyenPayParamsNullError.errorCode.toString(),
                    PaymentPayUnknownError.AdyenPayParamsNullError.errorMsg
                )
            )
        }
    }

    private fun handleVerifyResult(componentResult: PaymentAdyenComponentResult?) {
        // If the result extra is missing, the method returns without reporting any result.
        componentResult ?: return
        if (componentResult.status == "adyen_3ds_success") {
            val request = PaymentAdyen3DsResultRequest().apply {
                this.actionComponentJson = componentResult.actionJsonStr
                this.paymentData = componentResult.paymentDataStr
                // Both transaction numbers come from the shared session, not from adyenParams.
                this.txnNo = session.txnNo
                this.btTxnNo = session.btTxnNo
            }
            getAdyenPay3DsResultUseCase.ktxSilentExecute2(request) {
                onSuccess = { response ->
                    if ((response?.data as? PaymentAdyenPay3DsResultBean)?.status == "FAIL") {
                        setPaymentResult(PaymentState.Fail<Any>((response?.data as? PaymentAdyenPay3DsResultBean)?.failMessage))
                    } else {
                        setPaymentResult(PaymentState.Success<Any>())
                    }
                }
                // Business errors and API errors both become a Fail that carries the returned
                // message.
                businessError = { _, msg, _ ->
                    setPaymentResult(PaymentState.Fail<Any>(msg))
                }
                apiError = { _, message, _ ->
                    setPaymentResult(PaymentState.Fail<Any>(message))
                }
            }
        } else {
            // A failure from the 3DS component passes its code and message through as the channel
            // error body.
            setPaymentResult(
                PaymentState.Fail<Any>(componentResult.errorMsg),
                PaymentPayChannelErrorBody(
                    componentResult.errorCode?.toString(),
                    componentResult.errorMsg
                )
            )
        }
    }
}
