/*
 * Declares a parameterless annotation class, applied to SaveAddressRequestBuilder.
 */
package com.ca.jalvabex.model.address.request

annotation class SaveAddressRequestDsl
