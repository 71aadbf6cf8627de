/*
 * Null-safe blank checks on nullable strings, deciding which optional URI parameters get written.
 */
package com.jalvabex.ca.map_launcher

fun String?.isNullOrEmptyOrBlank(): Boolean {
    return this.isNullOrEmpty() || this.isBlank()
}

fun String?.isNotNullOrEmptyOrBlank(): Boolean {
    return !this.isNullOrEmpty() && this.isNotBlank()
}
