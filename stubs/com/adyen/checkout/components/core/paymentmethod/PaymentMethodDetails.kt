// Stand-in for Adyen components-core (not served): the payment-method details a component's state carries.
// The components of these stand-ins never submit a state (they answer unpaid).
package com.adyen.checkout.components.core.paymentmethod

class CardPaymentMethod(val type: String = "scheme")

class GooglePayPaymentMethod(val type: String? = null, val googlePayToken: String? = null)
