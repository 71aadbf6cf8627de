// Stand-in for Adyen components-core (not served): the shared checkout settings and the per-method
// configurations added in its block (e.g. card { }). No Adyen server is called with them.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.Environment
import java.util.Locale

class CheckoutConfiguration(
    val environment: Environment,
    val clientKey: String,
    val shopperLocale: Locale? = null,
    val amount: Amount? = null,
    configurationBlock: CheckoutConfiguration.() -> Unit = {},
) {
    val configurations = mutableMapOf<String, Any>()

    init {
        configurationBlock()
    }
}

class Address(val postalCode: String? = null)

class PaymentComponentData<T>(val paymentMethod: T? = null, val billingAddress: Address? = null)
