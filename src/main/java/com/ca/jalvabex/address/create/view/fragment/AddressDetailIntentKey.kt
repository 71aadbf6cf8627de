/*
 * Holds the constant string keys for an address and its extra parameters.
 */
package com.ca.jalvabex.address.create.view.fragment

object AddressDetailIntentKey {

    const val KEY_ADDRESS = "address"
    const val KEY_EXTRA_PARAMS = "extra_params"

}
