/*
 * Runs the purchase of a deal as a voucher and then pays for it by card through Stripe or through
 * Alipay. Callers first fill dealData and paymentMethodData, then call checkout or silentCheckout.
 * The deal service returns a Voucher. On the silent path that voucher goes to processPayment,
 * which fetches payment completion info and hands off to Stripe or to an Alipay worker thread.
 * Outcomes come back through loading(), errorMessage(), the voucher LiveData fields and the two
 * one-shot payment events.
 */
package com.talmetec.talmetec.fragment.voucher.checkout

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.android.volley.VolleyError
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.model.order.OrderPaymentProcessResult
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.model.payment.PaymentInfo
import com.talmetec.talmetec.model.payment.PaymentType
import com.talmetec.talmetec.model.payment.alipay.PayResult
import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.model.voucher.Voucher
import com.talmetec.talmetec.model.voucher.VoucherState
import com.talmetec.talmetec.service.DealService
import com.talmetec.talmetec.service.PaymentService
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.SingleLiveEvent
import com.talmetec.talmetec.viewmodel.BaseViewModel2
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoucherCheckoutViewModel(application: Application) : BaseViewModel2(application) {

    private val checkoutService: DealService = talmetecApplication().serviceManager.dealService

    /**
     * Must hold a deal with a non-null id, or checkout returns without doing anything.
     */
    val dealData: MutableLiveData<Deal> = MutableLiveData()

    /**
     * checkout sends this to the service, and processPayment reads it to choose a branch; if it is
     * null, processPayment returns without firing any event.
     */
    val paymentMethodData: MutableLiveData<TalmetecPaymentMethod> = MutableLiveData()

    /**
     * Filled by the isCheckout = true path, and set to null when that call fails.
     */
    val checkedOutVoucherData: MutableLiveData<Voucher> = MutableLiveData()
    /**
     * Filled by the silent path before payment starts, and set to null when that call fails.
     */
    val voucherData: MutableLiveData<Voucher?> = MutableLiveData<Voucher?>()
    /**
     * SingleLiveEvent lets observers react once per payment outcome instead of again on every
     * re-subscription.
     */
    val paymentSuccessEvent = SingleLiveEvent<Void>()
    val paymentFailureEvent = SingleLiveEvent<Void>()

    /**
     * Chooses a payment route from the voucher state and the selected method; each early exit
     * clears loading and reports an error, except the Stripe hand-off, which leaves loading set.
     */
    private fun processPayment(voucher: Voucher, stripe: Stripe?, activity: ComponentActivity?) {
        // A voucher already in the PAID state counts as success straight away, without calling any
        // payment service.
        if (voucher.voucherState == VoucherState.PAID) {
            loading().setValue(false)
            // No need to re-pay
            paymentSuccessEvent.call()
            return
        }
        val paymentMethod = paymentMethodData.value ?: return
        // Only continuation payments whose voucher has a non-empty paymentUrl go ahead; everything
        // else falls to the generic error at the else branch.
        if (paymentMethod.isContinuationPayment && !TextUtils.isEmpty(voucher.paymentUrl)) {

            PaymentService.getPaymentCompletionInfo(voucher.paymentUrl!!, 2).then(ThrowableCallback { paymentInfo: PaymentInfo? ->
                if (paymentInfo == null) {
                    loading().setValue(false)
                    this.errorMessage().setValue("Failed to process payment. Please try again")

                } else if (paymentMethod.type === PaymentType.PaymentMethodTypeCreditAndDebitCard) {
                    // A card payment needs the activity, the Stripe client and a non-empty intent
                    // secret; if any is missing it ends with an error.
                    if (activity == null || stripe == null || TextUtils.isEmpty(paymentInfo.stripePaymentIntentSecret())) {
                        loading().setValue(false)
                        this.errorMessage().setValue("Failed to process payment. Please try again")

                    } else {
                        // Nothing in this method reports the outcome of this confirmation or
                        // clears loading after it.
                        stripe.confirmPayment(
                                activity,
                                ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethod.paymentId(), paymentInfo.stripePaymentIntentSecret()!!))
                    }
                } else if (paymentMethod.type === PaymentType.PaymentMethodTypeAlipay) {
                    // Alipay needs the continuation string from the server as its order info.
                    if (TextUtils.isEmpty(paymentInfo.clientPaymentContinuationInfo)) {
                        loading().setValue(false)
                        this.errorMessage().setValue("Failed to process payment. Please try again")
                    } else {
                        /**
                         * This a handler which handle the result of the async alipay result
                         */
                        val handler: Handler = object : Handler(Looper.getMainLooper()) {
                            override fun handleMessage(msg: Message) {
                                when (msg.what) {
                                    1 -> {
                                        // A safe cast is used, so a non-map msg.obj gives
                                        // PayResult a null map.
                                        val payResult = PayResult(msg.obj as? Map<String, String?>)
                                        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                                        val resultStatus: String = payResult.getResultStatus()
                                        // 判断resultStatus 为9000则代表支付成功
                                        if (TextUtils.equals(resultStatus, "9000")) {
                                            val result = OrderPaymentProcessResult.ALIPAY_SUCCESS
                                            paymentSuccessEvent.call()
                                        } else {
                                            val result = OrderPaymentProcessResult.ALIPAY_FAILED
                                            paymentFailureEvent.call()
                                        }
                                        // Loading is cleared after either event fires.
                                        loading().setValue(false)
                                    }
                                    else -> {
                                        loading().setValue(false)
                                        errorMessage().setValue("Unexpected Alipay method")
                                    }
                                }
                            }
                        }

                        /**
                         * Start a new thread to start the Alipay payment async
                         */
                        val payRunnable = Runnable {
                            // payV2 runs on a separate thread, and its result map is posted back
                            // through the handler.
                            val alipay = PayTask(activity)
                            val result = alipay.payV2(paymentInfo.clientPaymentContinuationInfo, true)
                            Log.i("msp", result.toString())
                            // The what value of 1 matches the handler's only success branch, so
                            // any other value ends in the unexpected-method error.
                            val msg = Message()
                            msg.what = 1
                            msg.obj = result
                            handler.sendMessage(msg)
                        }
                        val payThread = Thread(payRunnable)
                        payThread.start()
                    }
                } else {
                    loading().setValue(false)
                    this.errorMessage().setValue("No available payment process. Please try again or try to use another payment method")
                }
            }).fail(ThrowableCallback { volleyError: Any? ->
                loading().setValue(false)
                // A failure object that is not a VolleyError is passed on as null.
                errorMessage().setValue(ErrorMessages.fromVolleyError(volleyError as? VolleyError))
                null
            })
        } else {
            this.errorMessage().setValue("No available payment process. Please try again or try to use another payment method")
            loading().setValue(false)
        }
    }

    /**
     * For example, with isCheckout = false, loading turns on, voucherData receives the voucher and
     * processPayment runs; with isCheckout = true, only checkedOutVoucherData is set and no
     * payment is attempted.
     */
    fun checkout(isCheckout: Boolean, stripe: Stripe? = null, activity: ComponentActivity? = null) {
        val deal = dealData.value
        if (deal == null || deal.id == null) {
            return
        }

        // Loading is only switched on for the silent path, but the isCheckout = true branch still
        // clears it in the success callback.
        if (isCheckout.not()) {
            this.loading().setValue(true)
        }

        viewModelScope.launch(Dispatchers.IO) {

            checkoutService.checkoutDeal(deal.id!!, isCheckout, paymentMethodData.value).then(ThrowableCallback { voucher: Voucher? ->

                if (!isCheckout) {
                    voucherData.setValue(voucher)
                    processPayment(voucher!!, stripe, activity)
                } else {
                    loading().setValue(false)
                    checkedOutVoucherData.setValue(voucher)
                }
            }

            ).fail(ThrowableCallback { volleyError: Any? ->
                loading().setValue(false)
                errorMessage().setValue(ErrorMessages.fromVolleyError(volleyError as? VolleyError))
                // Resets whichever LiveData this call would have filled, so observers see null on
                // failure.
                if (!isCheckout) {
                    voucherData.setValue(null)
                } else {
                    checkedOutVoucherData.setValue(null)
                }
                null
            })

        }
    }

    /**
     * Same as checkout(false, …): it creates the voucher and then runs the payment.
     */
    fun silentCheckout(stripe: Stripe?, activity: ComponentActivity?) {
        checkout(false, stripe, activity)
    }
}
