/*
 * Callback invoked with each dispatched custom message for its registered key.
 */
package ca.jalvabex.android.im.api.notification

interface OnReceivedCustomNotificationListener {

    fun onReceived(message: CustomMessage)

}
