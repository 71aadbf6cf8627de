/*
 * Receives parse failures with a module, event key, cause and extra context strings.
 */
package ca.jalvabex.android.push.callback

interface PushReportListener {
    fun sendSentryException(
        module: String,
        eventKey: String,
        throwable: Throwable?,
        desc: String,
        descExtra: List<String>
    )
}
