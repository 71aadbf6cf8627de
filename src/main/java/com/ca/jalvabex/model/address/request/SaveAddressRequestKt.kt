package com.ca.jalvabex.model.address.request

/**
 * Builds a fresh save-address request and runs the DSL block on it.
 */
inline fun saveAddressRequest(block: SaveAddressRequestBuilder.() -> Unit): SaveAddressRequest {
    return SaveAddressRequest().apply(block)
}
