/*
 * Location contract that reports latitude and longitude, or failure, to callbacks.
 */
package com.ca.jalvabex.address.create.delegate

interface LocationInterface {
    fun startLocation(successBlock: (Double, Double) -> Unit, failedBlock: () -> Unit)
}
