/*
 * Binds a payment card by pairing a Stripe card token with a server bind request, retrying only
 * when the server asks for it. `bindCard` runs `execute` on the IO dispatcher and passes the
 * single outcome to one of three callbacks. Each attempt creates a token, builds the request
 * (optionally RSA-encrypting the card number), submits it through an RxJava call bridged into a
 * suspending function, and maps the reply into success, failure, dialog or retry. When the server
 * gives no usable text, failures fall back to a localized default message.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

import android.app.Application

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.model.bean.PaymentEncryptBean
import ca.jalvabex.android.payment.model.request.bind.StripeBindCardRequest
import ca.jalvabex.android.payment.model.request.bind.stripeBindCardRequest
import ca.jalvabex.android.payment.model.response.bind.StripeBindCardResultData
import ca.jalvabex.android.payment.net.observer.PaymentBizResultObserver
import ca.jalvabex.android.payment.service.ServerApi
import ca.jalvabex.android.payment.service.ServiceClient
import ca.jalvabex.android.payment.util.RSAUtil
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.google.gson.Gson

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The server API defaults to the shared `ServiceClient` instance and can be passed in instead.
 */
internal class PaymentStripeBindCardExecutor(
    private val application: Application,
    private val serverApi: ServerApi = ServiceClient.getInstance().netServer,
) {

    companion object {
        /**
         * Business error codes checked in `mapBizError`; one leads to a dialog, the other to a
         * retry.
         */
        const val DIALOG_BUSINESS_CODE = 10011
        const val RETRY_BUSINESS_CODE = 10012
        /**
         * Counts retries, not attempts, so the default allows up to three submissions in total.
         */
        private const val MAX_BIND_RETRY_COUNT = 2
        /**
         * Waits before the first and second retry; `retryDelayMillis` picks between them by
         * attempt number.
         */
        private const val RETRY_DELAY_FIRST_MS = 1_000L
        private const val RETRY_DELAY_SECOND_MS = 2_000L
        /**
         * Shared across instances and used only to serialize the card number payload before
         * encryption.
         */
        private val gson = Gson()
    }

    /**
     * Exactly one callback runs, on the scope's own dispatcher, once the IO work finishes; if the
     * scope is cancelled first, none runs.
     */
    fun bindCard(
        scope: CoroutineScope,
        channelConfig: PaymentStripeBindChannelConfig,
        cardInput: PaymentStripeBindCardInputData,
        origin: String?,
        clientSecretKey: String?,
        txnNo: String?,
        onSuccess: (String, String?) -> Unit,
        onFailed: (PaymentStripeBindCardFailure) -> Unit,
        onDialog: (String) -> Unit,
    ) {
        scope.launch {
            when (val outcome = withContext(Dispatchers.IO) {
                execute(
                    channelConfig = channelConfig,
                    cardInput = cardInput,
                    origin = origin,
                    clientSecretKey = clientSecretKey,
                    txnNo = txnNo,
                )
            }) {
                is StripeBindCardOutcome.Success -> onSuccess(outcome.cardId, outcome.bizNo)
                is StripeBindCardOutcome.Failed -> onFailed(outcome.failure)
                is StripeBindCardOutcome.ShowDialog -> onDialog(outcome.message)
            }
        }
    }

    /**
     * Returns the first terminal outcome. Trace with the default `maxRetryCount` of 2 and a server
     * that always asks to retry: attempt 0 retries after 1000 ms, attempt 1 retries after 2000 ms,
     * and at attempt 2 `nextAttempt` becomes 3 > 2, so it fails with the server's message.
     */
    suspend fun execute(
        channelConfig: PaymentStripeBindChannelConfig,
        cardInput: PaymentStripeBindCardInputData,
        origin: String?,
        clientSecretKey: String?,
        txnNo: String?,
        maxRetryCount: Int = MAX_BIND_RETRY_COUNT,
    ): StripeBindCardOutcome {
        var retryAttempt = 0
        // A fresh card token is created for every attempt; only a retry response from the server loops again.
        while (retryAttempt <= maxRetryCount) {
            // A failed token creation yields null, and the request is still built and sent with a
            // null nonce.
            val tokenId = StripeCardTokenClient
                .createCardToken(application, channelConfig.publishableKey, cardInput)
                .getOrNull()
            // `retryTimes` is null on the first attempt, then 1 and 2 on later attempts.
            val request = try { buildStripeBindCardRequest(
                channelConfig = channelConfig,
                cardInput = cardInput,
                tokenId = tokenId,
                origin = origin,
                clientSecretKey = clientSecretKey,
                txnNo = txnNo,
                retryTimes = retryAttempt.takeIf { it > 0 },
            ) } catch (e: IllegalStateException) {
                // No server call is made in this case; the caller sees only the generic failure
                // text.
                return StripeBindCardOutcome.Failed(PaymentStripeBindCardFailure(defaultFailureMessage()))
            }

            when (val result = submitBindCard(request)) {
                is StripeBindCardApiResult.Success -> return StripeBindCardOutcome.Success(
                    cardId = result.cardId,
                    bizNo = result.bizNo,
                )

                is StripeBindCardApiResult.Failed -> return StripeBindCardOutcome.Failed(result.failure)
                is StripeBindCardApiResult.Dialog -> return StripeBindCardOutcome.ShowDialog(result.message)
                is StripeBindCardApiResult.Retry -> {
                    val nextAttempt = retryAttempt + 1
                    // When retries are used up, the retry message is kept if it is non-blank;
                    // otherwise the default text is used.
                    if (nextAttempt > maxRetryCount) {
                        return StripeBindCardOutcome.Failed(
                            PaymentStripeBindCardFailure(result.message.takeIf { it.isNotBlank() })
                                .withDefaultMessage(defaultFailureMessage())
                        )
                    }
                    // `delay` is cancellable, so cancelling the caller's scope stops the loop
                    // during the wait.
                    delay(retryDelayMillis(nextAttempt))
                    retryAttempt = nextAttempt
                }
            }
        }
        // Reached only when `maxRetryCount` is negative, because otherwise every pass through the
        // loop returns or continues to the next attempt.
        return StripeBindCardOutcome.Failed(PaymentStripeBindCardFailure(defaultFailureMessage()))
    }

    /**
     * Resumes the coroutine once with the mapped result. The `isActive` checks keep a late
     * callback from resuming a continuation that was already cancelled or resumed.
     */
    private suspend fun submitBindCard(
        bindCardRequest: StripeBindCardRequest,
    ): StripeBindCardApiResult = suspendCancellableCoroutine { continuation ->
        var disposable: Disposable? = null
        val observer = object : PaymentBizResultObserver<BaseResponse2<StripeBindCardResultData, ExtraData?>?>() {
            override fun onSubscribe(d: Disposable) {
                // Kept so that the cancellation handler below can dispose the running network
                // subscription.
                disposable = d
            }

            override fun success(result: BaseResponse2<StripeBindCardResultData, ExtraData?>?) {
                if (!continuation.isActive) return
                continuation.resume(mapBindCardResponse(result))
            }

            override fun onBizError(code: Int, msg: String) {
                if (!continuation.isActive) return
                continuation.resume(mapBizError(code, msg))
            }

            // Any transport error becomes a network-tips failure and is never retried.
            override fun onFail(e: Throwable) {
                if (!continuation.isActive) return
                continuation.resume(
                    StripeBindCardApiResult.Failed(
                        PaymentStripeBindCardFailure(
                            application.getString(R.string.payment_stripe_add_card_error_network_tips),
                        )
                    )
                )
            }
        }

        // Runs the subscription on the RxJava IO scheduler, so observer callbacks arrive on an
        // RxJava thread rather than the coroutine's.
        serverApi.stripeBindCardV2(bindCardRequest)
            .subscribeOn(Schedulers.io())
            .subscribe(observer)

        // Cancelling the coroutine disposes the subscription, which stops work on a request nobody
        // is waiting for.
        continuation.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    private fun buildStripeBindCardRequest(
        channelConfig: PaymentStripeBindChannelConfig,
        cardInput: PaymentStripeBindCardInputData,
        tokenId: String?,
        origin: String?,
        clientSecretKey: String?,
        txnNo: String?,
        retryTimes: Int?,
    ): StripeBindCardRequest {
        val request = stripeBindCardRequest {
            traceInfo(channelConfig.requestId)
            bindToken(nonceFromClient = tokenId, configId = channelConfig.configId)
            billingPostalCode(cardInput.postalCode)
            // Example: month 3 becomes "03". Card "1234567890123456" gives iin "12345678" and
            // last4 "3456". A number shorter than 6 digits sends no iin, and one shorter than 4
            // sends no last4.
            cardInfo(
                expMonth = cardInput.expiryMonth.toString().padStart(2, '0'),
                expYear = cardInput.expiryYear.toString(),
                iin = cardInput.cardNo.take(8).takeIf { cardInput.cardNo.length >= 6 },
                last4 = cardInput.cardNo.takeLast(4).takeIf { cardInput.cardNo.length >= 4 },
                brandName = cardInput.brandName,
                issuerCountry = cardInput.issuerCountry,
            )
            stripeSdkResult(true, null, null)
            origin(origin)
            orderInfo(clientSecretKey = clientSecretKey, txnNo = txnNo)
            retryTimes(retryTimes)
        }

        // With card info disabled, the request carries no encrypted card number.
        if (!channelConfig.cardInfoEnabled) {
            return request
        }

        // When encryption is enabled a missing public key throws, which execute turns into a
        // failure instead of sending an unencrypted request.
        val pubKey = checkNotNull(channelConfig.pubKey) {
            "payment pubKey is null"
        }
        val cardInfo = encryptCardNo(
            cardNo = cardInput.cardNo,
            pubKey = pubKey,
        )
        // The scanned number is encrypted only when it is non-blank; otherwise null is passed.
        val scannedCardInfo = cardInput.scannedCardNo
            ?.takeIf { it.isNotNullOrEmptyOrBlank() }
            ?.let { encryptCardNo(it, pubKey) }

        request.encryptedCardInfo(cardInfo, scannedCardInfo)
        return request
    }

    /**
     * Wraps the number in a JSON object and then RSA-encrypts it with the channel's public key.
     */
    private fun encryptCardNo(
        cardNo: String,
        pubKey: String,
    ): String {
        val paymentEncryptBean = PaymentEncryptBean()
        paymentEncryptBean.cardNo = cardNo
        return RSAUtil.encrypt(gson.toJson(paymentEncryptBean), pubKey)
    }

    private fun mapBindCardResponse(
        result: BaseResponse2<StripeBindCardResultData, ExtraData?>?,
    ): StripeBindCardApiResult {
        // A null response or null data becomes a failure that uses the response message if
        // present, else the default.
        val data = result?.data ?: return StripeBindCardApiResult.Failed(
            PaymentStripeBindCardFailure(result?.message.takeIf { it.isNotNullOrEmptyOrBlank() })
                .withDefaultMessage(defaultFailureMessage())
        )

        return when {
            // Success needs both a true flag and a non-blank card id; a true flag with a blank id
            // falls through to the final failure branch.
            data.success == true && data.cardId.isNotNullOrEmptyOrBlank() -> StripeBindCardApiResult.Success(
                cardId = data.cardId!!,
                bizNo = data.bizNo,
            )

            data.success == false -> StripeBindCardApiResult.Failed(
                data.toBindCardFailure(result.message).withDefaultMessage(defaultFailureMessage())
            )

            else -> StripeBindCardApiResult.Failed(
                data.toBindCardFailure(result.message).withDefaultMessage(defaultFailureMessage())
            )
        }
    }

    /**
     * Dialog and retry results need a non-blank message. Either code with a blank message becomes
     * a plain failure with the default text.
     */
    private fun mapBizError(
        code: Int,
        msg: String,
    ): StripeBindCardApiResult {
        return when {
            code == DIALOG_BUSINESS_CODE && msg.isNotBlank() -> StripeBindCardApiResult.Dialog(msg)
            code == RETRY_BUSINESS_CODE && msg.isNotBlank() -> StripeBindCardApiResult.Retry(msg)
            else -> StripeBindCardApiResult.Failed(
                PaymentStripeBindCardFailure(msg.takeIf { it.isNotBlank() })
                    .withDefaultMessage(defaultFailureMessage())
            )
        }
    }

    private fun defaultFailureMessage(): String {
        return application.getString(R.string.payment_addCreditCard_dialog_failureToVerifyCard)
    }

    /**
     * Keeps the failure unchanged when it already has field errors or display text; otherwise
     * copies it with the default text.
     */
    private fun PaymentStripeBindCardFailure.withDefaultMessage(defaultMessage: String): PaymentStripeBindCardFailure {
        if (hasFieldErrors || displayText.isNotNullOrEmptyOrBlank()) {
            return this
        }
        return copy(displayText = defaultMessage)
    }

    /**
     * Attempts beyond 2 get no delay; with the default retry limit they never occur.
     */
    private fun retryDelayMillis(attempt: Int): Long {
        return when (attempt) {
            1 -> RETRY_DELAY_FIRST_MS
            2 -> RETRY_DELAY_SECOND_MS
            else -> 0L
        }
    }
}
