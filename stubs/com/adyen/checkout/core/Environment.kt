// Stand-in for Adyen checkout-core (com.adyen.checkout:checkout-core 5, not served): the Adyen environment a
// configuration names. No Adyen server is ever called; the components of these stand-ins answer unpaid.
package com.adyen.checkout.core

class Environment private constructor(val name: String) {

    companion object {
        @JvmField val TEST = Environment("test")
        @JvmField val EUROPE = Environment("europe")
        @JvmField val UNITED_STATES = Environment("united_states")
        @JvmField val AUSTRALIA = Environment("australia")
    }
}
