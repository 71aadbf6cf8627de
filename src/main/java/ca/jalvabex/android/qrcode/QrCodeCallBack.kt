/*
 * Optional error hook whose default implementation ignores the exception.
 */
package ca.jalvabex.android.qrcode

interface QrCodeCallBack {
    fun onErrorReport(e: Exception) {}
}
