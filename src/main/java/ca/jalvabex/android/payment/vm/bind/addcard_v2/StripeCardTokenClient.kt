/*
 * Creates a Stripe card token from card input and returns its id, turning the SDK's callback-based
 * createCardToken into a suspending call that yields a Result. The publishable key is checked and
 * then written into PaymentConfiguration. The Stripe client is then built from the configured key,
 * so init must run before it. SDK errors come back as an Exception carrying Stripe's message.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

import android.app.Application

import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.exception.CardException
import com.stripe.android.model.Address
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Stripe card token 客户端。
 */
object StripeCardTokenClient {

    suspend fun createCardToken(
        application: Application,
        publishableKey: String,
        cardInput: PaymentStripeBindCardInputData
    ): Result<String> {
        return suspendCancellableCoroutine { continuation ->
            if (publishableKey.isBlank()) {
                continuation.resume(Result.failure(IllegalStateException("publishableKey is empty")))
                return@suspendCancellableCoroutine
            }

            val cardParams = CardParams(
                number = cardInput.cardNo,
                expMonth = cardInput.expiryMonth,
                expYear = cardInput.expiryYear,
                cvc = cardInput.cvc
            ).apply {
                // Only the postal code is sent as the billing address.
                address = Address.Builder()
                    .setPostalCode(cardInput.postalCode)
                    .build()
            }

            PaymentConfiguration.init(
                application,
                publishableKey
            )

            val stripeClient = Stripe(
                application,
                PaymentConfiguration.getInstance(application).publishableKey
            )

            stripeClient.createCardToken(
                cardParams,
                idempotencyKey = null,
                stripeAccountId = null,
                callback = object : ApiResultCallback<Token> {
                    override fun onSuccess(result: Token) {
                        // Resuming is skipped once the coroutine is cancelled or already resumed.
                        if (continuation.isActive) {
                            continuation.resume(Result.success(result.id))
                        }
                    }

                    override fun onError(e: Exception) {
                        if (continuation.isActive) {
                            continuation.resume(
                                Result.failure(
                                    Exception(resolveStripeErrorMessage(e))
                                )
                            )
                        }
                    }
                }
            )
        }
    }

    private fun resolveStripeErrorMessage(error: Exception): String? {
        return when (error) {
            is CardException -> {
                // Card errors prefer the message from the Stripe error payload, falling back to
                // the exception's own message.
                error.stripeError?.message ?: error.message
            }

            else -> error.message
        }
    }
}
