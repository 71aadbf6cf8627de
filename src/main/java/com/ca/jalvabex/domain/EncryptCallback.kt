/*
 * Receives the Base64 ciphertext from pushDevice, empty on failure.
 */
package com.ca.jalvabex.domain

interface EncryptCallback {

    fun result(encrypt: String)
}
