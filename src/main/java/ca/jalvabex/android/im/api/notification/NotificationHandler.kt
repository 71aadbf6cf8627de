/*
 * Contract for routing custom notifications to listeners registered per message-type key with a
 * content class.
 */
package ca.jalvabex.android.im.api.notification

import com.netease.nimlib.sdk.msg.model.CustomNotification

interface NotificationHandler {

    fun registerNotification(
        key: String,
        tClass: Class<*>,
        listener: OnReceivedCustomNotificationListener
    )

    fun unregisterNotification(key: String)

    /**
     * Removes one listener while keeping others under the key.
     */
    fun unregisterNotification(key: String, listener: OnReceivedCustomNotificationListener)

    fun handleNotification(notification: CustomNotification?)

}
