/*
 * Receives a request's data on success, or code, message and any data on failure.
 */
package ca.jalvabex.android.udesk.core.net

interface OnNetworkResultListener<T> {

    fun onSuccess(data: T)

    fun onFailure(code: Int, message: String?, data: T?)
}
