// Stand-in for Adyen checkout-core (not served): the error of a checkout component.
package com.adyen.checkout.core.exception

open class CheckoutException @JvmOverloads constructor(
    errorMessage: String,
    cause: Throwable? = null,
) : RuntimeException(errorMessage, cause)
