// Stand-in for Adyen's card component (com.adyen.checkout:card 5, not served). Adyen can't be reached, so it
// ANSWERS UNPAID: it shows no card form, never submits a card, and tells the callback at once (on the main
// thread) that card entry is not available.
package com.adyen.checkout.card

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.Address
import com.adyen.checkout.components.core.AddressLookupCallback
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod
import com.adyen.checkout.core.exception.CheckoutException
import com.adyen.checkout.ui.core.internal.ui.ViewableComponent

class CardComponent private constructor(
    val paymentMethod: PaymentMethod,
    val configuration: CheckoutConfiguration,
) : ViewableComponent {

    private var addressLookupCallback: AddressLookupCallback? = null

    fun setAddressLookupCallback(addressLookupCallback: AddressLookupCallback) {
        this.addressLookupCallback = addressLookupCallback
    }

    /** No form page of its own to go back from: the back press is the host's. */
    fun handleBackPress(): Boolean = false

    class Provider {
        fun get(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            checkoutConfiguration: CheckoutConfiguration,
            callback: ComponentCallback<CardComponentState>,
            key: String? = null,
        ): CardComponent {
            Handler(Looper.getMainLooper()).post {
                callback.onError(ComponentError(CheckoutException("Card payments are not available")))
            }
            return CardComponent(paymentMethod, checkoutConfiguration)
        }
    }

    companion object {
        @JvmField val PROVIDER = Provider()
    }
}

class CardComponentState(
    val data: PaymentComponentData<CardPaymentMethod>,
    val isInputValid: Boolean = false,
)

sealed class AddressConfiguration {
    class PostalCode : AddressConfiguration()
    object None : AddressConfiguration()
}

class CardConfiguration {
    class Builder {
        var holderNameRequired: Boolean = false
        var showStorePaymentField: Boolean = true
        var addressConfiguration: AddressConfiguration = AddressConfiguration.None
            private set

        fun setAddressConfiguration(addressConfiguration: AddressConfiguration): Builder {
            this.addressConfiguration = addressConfiguration
            return this
        }
    }
}

/** Adds the card settings the block makes to this checkout configuration. */
fun CheckoutConfiguration.card(configuration: CardConfiguration.Builder.() -> Unit = {}): CheckoutConfiguration {
    configurations["scheme"] = CardConfiguration.Builder().apply(configuration)
    return this
}
