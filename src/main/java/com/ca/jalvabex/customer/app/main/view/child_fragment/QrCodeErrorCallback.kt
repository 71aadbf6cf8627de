/*
 * Forwards each exception the QR code library reports to Sentry as one event under the qr_code
 * module and qr_code_init key, carrying both its message and the throwable itself.
 */
package com.ca.jalvabex.customer.app.main.view.child_fragment

import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.android.qrcode.QrCodeCallBack

/** Reports QR code scanner initialization errors to Sentry. */
class QrCodeErrorCallback: QrCodeCallBack{
    override fun onErrorReport(e: Exception) {
        SentryMetricsV2.captureEvent {
            module("qr_code")
            eventKey("qr_code_init")
            message {
                message(e.message)
            }
            throwable(e)
        }
    }
}
