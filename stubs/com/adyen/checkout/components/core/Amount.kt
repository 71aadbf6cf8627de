// Stand-in for Adyen components-core (com.adyen.checkout:components-core 5, not served): an amount in minor units.
package com.adyen.checkout.components.core

class Amount(val currency: String?, val value: Long)
