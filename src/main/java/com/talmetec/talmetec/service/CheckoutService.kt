/*
 * Places an order and then drives its client-side payment through two chained promises.
 * createOrder sends the checkout request through the app's shared Volley queue. When it succeeds,
 * CheckoutOrderCallback wraps the returned Order in a second promise, whose OrderPaymentResolver
 * chooses what happens next. Orders that are skipped, null or already paid resolve at once.
 * Continuation payments fetch PaymentInfo and pass it to Stripe, Alipay or WeChat Pay, and every
 * other case rejects. Each payment path sets paymentProcessResult on the shared Order before
 * resolving, and results are delivered on the main looper; Alipay runs on a worker thread and
 * reports back through a Handler.
 */
package com.talmetec.talmetec.service

import com.talmetec.talmetec.managers.AnalyticsManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.Fragment
import com.alipay.sdk.app.PayTask
import com.android.volley.Response
import com.android.volley.VolleyError
import com.talmetec.talmetec.api.promise.Callback
import com.talmetec.talmetec.api.promise.Promise
import com.talmetec.talmetec.api.promise.Resolvable
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.api.request.benefit.PostPromoCodeRequest
import com.talmetec.talmetec.api.request.order.OrderCheckoutRequest
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.model.benefit.PromoCode
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.Reservation
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderPaymentProcessResult
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.model.payment.PaymentInfo
import com.talmetec.talmetec.model.payment.PaymentType
import com.talmetec.talmetec.model.payment.alipay.AuthResult
import com.talmetec.talmetec.model.payment.alipay.PayResult
import com.talmetec.talmetec.wxapi.WXPayEntryActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class CheckoutService(context: Context) : BaseService(context) {
    /**
     * Builds the request resolver and the payment step in one chain, so payment handling only ever
     * sees the Order returned by a successful checkout request; a failed request yields its
     * VolleyError instead.
     */
    fun createOrder(
        meals: Map<Meal, Int>?,
        note: String?,
        firstName: String?,
        lastName: String?,
        phone: String?,
        paymentMethod: TalmetecPaymentMethod?,
        itemIds: ArrayList<String>?,
        addressId: String?,
        deliveryTime: String?,
        tipAmount: String?,
        skipPayment: Boolean,
        menuType: MenuType?,
        useCredits: Boolean,
        reservations: ArrayList<Reservation>?,
        stripe: Stripe?,
        fragment: ActivityResultCaller // the screen placing the order: the checkout fragment or the old checkout activity
    ): Promise {
        // Only captures the arguments here; the request itself is built and queued when the
        // Promise calls onResult.
        val orderResolver =
            OrderCheckoutResolver(
                meals,
                note,
                firstName,
                lastName,
                phone,
                paymentMethod,
                itemIds,
                addressId,
                deliveryTime,
                tipAmount,
                skipPayment,
                menuType,
                useCredits,
                reservations
            )
        // skipPayment and paymentMethod go to both steps: to the server request, and to the
        // client-side decision in OrderPaymentResolver. The two must therefore agree.
        return Promise(orderResolver).then(
            CheckoutOrderCallback(
                skipPayment,
                paymentMethod,
                stripe,
                fragment
            )
        )
    }

    /**
     * A single request whose promise resolves with the server's PromoCode or rejects with the
     * VolleyError.
     */
    fun applyPromoCode(code: String?): Promise {
        return Promise(PromoCodeResolver(code))
    }

    /**
     * This service keeps no links to other services, so attaching the manager does nothing.
     */
    override fun onServiceManagerAttached(serviceManager: ServiceManager) {}

    /** The checking-out user, named to the analytics (as the user profile service names a loaded user). */
    fun registerUser(userId: String?) = AnalyticsManager.identifyUser(userId)

    private class PromoCodeResolver(val code: String?) : Resolvable<PromoCode, VolleyError> {

        // Adapts the Volley request to the promise: the two listeners forward the response or
        // error to resolve or reject.
        override fun onResult(resolve: Callback<PromoCode, Any>, reject: Callback<VolleyError, Any>) {
            val request =
                PostPromoCodeRequest(
                    code,
                    PromoCodeSuccessListener(resolve),
                    PromoCodeErrorListener(reject)
                )

            TalmetecApplication.getRequestQueue().add(request)
        }

    }

    /**
     * Forwards a parsed PromoCode straight to the promise's resolve callback.
     */
    private class PromoCodeSuccessListener(val callback: Callback<PromoCode, Any>) :
        Response.Listener<PromoCode> {

        override fun onResponse(code: PromoCode) {
            callback.apply(code)
        }

    }

    /**
     * Forwards any Volley failure, network or server, to the promise's reject callback.
     */
    private class PromoCodeErrorListener(val callback: Callback<VolleyError, Any>) :
        Response.ErrorListener {

        override fun onErrorResponse(e: VolleyError) {
            callback.apply(e)
        }

    }

    /**
     * Holds every checkout argument until the Promise runs it, then submits them as one
     * OrderCheckoutRequest.
     */
    private class OrderCheckoutResolver(
        val meals: Map<Meal, Int>?,
        val note: String?,
        val firstName: String?,
        val lastName: String?,
        val phone: String?,
        val paymentMethod: TalmetecPaymentMethod?,
        val itemIds: ArrayList<String>?,
        val addressId: String?,
        val deliveryTime: String?,
        val tipAmount: String?,
        val skipPayment: Boolean,
        val menuType: MenuType?,
        val useCredits: Boolean,
        val reservations: ArrayList<Reservation>?
    ) : Resolvable<Order, VolleyError> {

        /**
         * Queues the request and returns at once; the Promise settles later, when Volley calls one
         * of the two listeners.
         */
        override fun onResult(resolve: Callback<Order, Any>, reject: Callback<VolleyError, Any>) {

            val request = OrderCheckoutRequest(
                meals,
                note,
                firstName,
                lastName,
                phone,
                paymentMethod,
                itemIds,
                addressId,
                deliveryTime,
                tipAmount,
                skipPayment,
                menuType,
                useCredits,
                reservations,
                OrderSuccessListener(resolve),
                OrderErrorListener(reject)
            )

            TalmetecApplication.getRequestQueue().add(request)

        }
    }

    /**
     * Resolves the checkout promise with the Order that the server created.
     */
    private class OrderSuccessListener(val callback: Callback<Order, *>) :
        Response.Listener<Order> {

        override fun onResponse(order: Order) {
            callback.apply(order)
        }

    }

    /**
     * Rejects the checkout promise; in that case the payment step never runs.
     */
    private class OrderErrorListener(val callback: Callback<VolleyError, *>) :
        Response.ErrorListener {

        override fun onErrorResponse(e: VolleyError) {
            callback.apply(e)
        }

    }

    /**
     * Carries the payment context that later classes read through resolver.callback: the skip
     * flag, the method, the Stripe client and the host screen.
     */
    private class CheckoutOrderCallback(
        val skipPayment: Boolean,
        val paymentMethod: TalmetecPaymentMethod?,
        val stripe: Stripe?,
        val fragment: ActivityResultCaller
    ) : ThrowableCallback<Order, Promise> {
        /**
         * For a Fragment this is its activity, which is null while it is detached. Any other
         * caller is cast to Activity, which throws if the host is neither a Fragment nor an
         * Activity.
         */
        val activity: Activity? get() = if (fragment is Fragment) fragment.activity else fragment as Activity

        /**
         * Turns the created Order into a second promise, which settles with the payment outcome.
         */
        override fun apply(order: Order?): Promise {
            return Promise(OrderPaymentResolver(this, order))
        }

    }

    private class OrderPaymentResolver(val callback: CheckoutOrderCallback, val order: Order?) :
        Resolvable<Order, VolleyError> {

        /**
         * Checks the cases in order: no payment needed, then continuation payment, then rejection.
         */
        override fun onResult(resolve: Callback<Order, Any>, reject: Callback<VolleyError, Any>) {
            // If the order is skipped, null or already paid, it resolves unchanged, even when it
            // is null. Posting 50 ms later on the main looper lets resolve run after onResult has
            // returned, on the UI thread.
            if (callback.skipPayment || order == null || order.isPaid) {
                Handler(Looper.getMainLooper()).postDelayed(
                    ResolveOrderRunnable(this, resolve),
                    50
                )

                return
            }

            // A continuation payment needs a non-empty payment_uri. For example, a continuation
            // method on an unpaid order with an empty uri falls through to the rejection below.
            if (callback.paymentMethod != null && callback.paymentMethod.isContinuationPayment && !TextUtils.isEmpty(order.payment_uri)) {
                PaymentService
                    .getPaymentCompletionInfo(
                        order.payment_uri!!,
                        2
                    )
                    .then(PaymentProcessCallback(this, reject, resolve))
                    .fail(ThrowableCallback<VolleyError, Any> { error -> reject.apply(error) })
                // The promise is settled later, by PaymentProcessCallback or by the fail handler.
                return
            }

            // Covers a null payment method, a method that is not a continuation payment, or a
            // missing payment_uri. The rejection is posted asynchronously, like the resolve path.
            Handler(Looper.getMainLooper()).postDelayed(RejectOrderRunnable(reject), 50)
        }

    }

    /**
     * Delivers the order held by the resolver, which may be null, when the main looper runs it.
     */
    private class ResolveOrderRunnable(
        val resolver: OrderPaymentResolver,
        val resolve: Callback<Order, *>
    ) : Runnable {

        override fun run() {
            resolve.apply(resolver.order)
        }

    }

    /**
     * Rejects with the same message that PaymentProcessCallback uses for payment types it does not
     * handle.
     */
    private class RejectOrderRunnable(val reject: Callback<VolleyError, *>) : Runnable {

        override fun run() {
            reject.apply(
                VolleyError(
                    "No available payment process. " +
                            "Please try again or try to use another payment method"
                )
            )
        }

    }

    private class PaymentProcessCallback(
        val resolver: OrderPaymentResolver,
        val reject: Callback<VolleyError, *>,
        val resolve: Callback<Order, *>
    ) : ThrowableCallback<PaymentInfo, Any> {

        /**
         * A null info rejects. Otherwise the payment method type picks Stripe, Alipay or WeChat
         * Pay, and each needs its own continuation data in info.
         */
        override fun apply(info: PaymentInfo?): Any {
            if (info == null) {
                return reject.apply(VolleyError("Failed to process payment. Please try again"))
            }

            // A card payment needs both a Stripe client and a non-empty PaymentIntent client
            // secret; if either is missing, it rejects.
            if (resolver.callback.paymentMethod?.type == PaymentType.PaymentMethodTypeCreditAndDebitCard) {
                return if (resolver.callback.stripe != null && !TextUtils.isEmpty(
                        info.stripePaymentIntentSecret()
                    )
                ) {
                    // Confirms the server's PaymentIntent using the saved payment method id.
                    val paymentIntentParams =
                        ConfirmPaymentIntentParams.createWithPaymentMethodId(
                            resolver.callback.paymentMethod!!.paymentId(),
                            info.stripePaymentIntentSecret()!!
                        )
                    val host = resolver.callback.fragment
                    // Stripe needs the launching screen, so a Fragment host is passed as is. Any
                    // other host is cast to ComponentActivity, and the cast throws if the host is
                    // something else.
                    if (host is Fragment) resolver.callback.stripe.confirmPayment(host, paymentIntentParams)
                    else resolver.callback.stripe.confirmPayment(host as ComponentActivity, paymentIntentParams)

                    val order = resolver.order!!
                    // The order resolves as soon as confirmation has been launched, marked as
                    // still processing rather than succeeded.
                    order.paymentProcessResult =
                        OrderPaymentProcessResult.STRIPE_PAYMENT_PROCESSING
                    resolve.apply(order)
                } else {
                    reject.apply(VolleyError("Failed to process payment. Please try again"))
                }
            } else if (resolver.callback.paymentMethod?.type == PaymentType.PaymentMethodTypeAlipay) {
                // Alipay needs the order string in clientPaymentContinuationInfo; if it is empty,
                // it rejects.
                if (!TextUtils.isEmpty(info.clientPaymentContinuationInfo)) {
                    val handler =
                        AlipayResultHandler(
                            this,
                            Looper.getMainLooper()
                        )
                    val task = AlipayPayTask(
                        this,
                        info,
                        handler
                    )
                    // payV2 runs on a new thread. The promise stays pending until
                    // AlipayResultHandler resolves it on the main looper.
                    Thread(task).start()
                    return Unit
                } else {
                    return reject.apply(VolleyError("Failed to process payment. Please try again"))
                }
            } else if (resolver.callback.paymentMethod?.type == PaymentType.PaymentMethodTypeWechatPay) {
                if (!TextUtils.isEmpty(info.clientPaymentContinuationInfo)) {
                    // WeChat Pay builds its PayReq from clientPaymentContinuationInfo.
                    val wxApi = WXAPIFactory.createWXAPI(
                        resolver.callback.activity,
                        "YOUR_WECHAT_APP_ID",
                        true
                    )
                    wxApi.registerApp("YOUR_WECHAT_APP_ID")

                    val req = PayReq()
                    req.appId = "YOUR_WECHAT_APP_ID"

                    // The cast throws if the info is not a JSON object. Missing keys leave the
                    // matching PayReq fields null.
                    val params =
                        JsonParser.parseString(info.clientPaymentContinuationInfo) as JsonObject

                    req.partnerId = params.get("partnerid")?.asString

                    req.prepayId = params.get("prepayid")?.asString

                    req.nonceStr = params.get("noncestr")?.asString

                    req.timeStamp = params.get("timestamp")?.asString

                    req.packageValue = params.get("package")?.asString

                    req.sign = params.get("sign")?.asString

                    // The listener sits on the companion object, so each payment replaces the
                    // previous one. It must be set before sendReq so that the result can reach
                    // this order. Error code 0 marks WECHAT_SUCCESS and any other code marks
                    // WECHAT_FAILED; either way the order resolves.
                    WXPayEntryActivity.Companion.setOnPayListener { errorCode ->
                        if (errorCode == 0) {
                            resolver.order!!.paymentProcessResult =
                                OrderPaymentProcessResult.WECHAT_SUCCESS
                        } else {
                            resolver.order!!.paymentProcessResult =
                                OrderPaymentProcessResult.WECHAT_FAILED
                        }

                        resolve.apply(resolver.order)
                    }

                    // Returns whether the request was sent. The promise itself settles only
                    // through the listener above.
                    return wxApi.sendReq(req)
                } else {
                    return reject.apply(VolleyError("Failed to process payment. Please try again"))
                }
            }
            // Reached for any other or null payment method type.
            return reject.apply(
                VolleyError(
                    "No available payment process. " +
                            "Please try again or try to use another payment method"
                )
            )
        }

    }

    private class AlipayPayTask(
        val paymentCallback: PaymentProcessCallback,
        val info: PaymentInfo,
        val handler: Handler
    ) : Runnable {

        /**
         * Calls payV2 with the host activity and the order string, then posts the result map to
         * the handler under SDK_PAY_FLAG.
         */
        override fun run() {
            val alipay = PayTask(paymentCallback.resolver.callback.activity)
            val result = alipay.payV2(info.clientPaymentContinuationInfo, true)
            val msg = Message()
            msg.what = AlipayPayTask.SDK_PAY_FLAG
            msg.obj = result
            handler.sendMessage(msg)
        }

        companion object {
            const val SDK_PAY_FLAG = 1
            const val SDK_AUTH_FLAG = 2
        }

    }

    private class AlipayResultHandler(
        val paymentCallback: PaymentProcessCallback,
        looper: Looper
    ) : Handler(looper) {

        /**
         * Runs on the main looper and settles the promise that PaymentProcessCallback left
         * pending.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                AlipayPayTask.SDK_PAY_FLAG -> {
                    // The safe cast yields null if the result is not a map.
                    val payResult = PayResult(msg.obj as? Map<String, String>)
                    val resultInfo = payResult.resultStatus
                    // Only a result status equal to the string checked here counts as
                    // ALIPAY_SUCCESS; anything else, including a null status, counts as
                    // ALIPAY_FAILED. The order resolves in both cases.
                    val paymentResult =
                        if (TextUtils.equals(
                                resultInfo,
                                "9000"
                            )
                        ) OrderPaymentProcessResult.ALIPAY_SUCCESS else OrderPaymentProcessResult.ALIPAY_FAILED
                    paymentCallback.resolver.order!!.paymentProcessResult = paymentResult
                    paymentCallback.resolve.apply(paymentCallback.resolver.order)
                }
                AlipayPayTask.SDK_AUTH_FLAG -> {
                    val authResult = AuthResult(
                        msg.obj as? Map<String, String>,
                        true
                    )
                    val resultStatus = authResult.resultStatus

                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                            authResult.resultCode,
                            "200"
                        )
                    ) {
                        // Auth results are not handled; the request is rejected below
                    }
                    paymentCallback.reject.apply(VolleyError("Unexpected Alipay method"))
                }
                else -> paymentCallback.reject.apply(VolleyError("Unexpected Alipay method"))
            }
        }

    }
}
