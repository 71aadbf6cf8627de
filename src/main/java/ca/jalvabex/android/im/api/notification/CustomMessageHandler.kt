/*
 * Keeps a process-wide registry from message-type keys to listener sets and to the class used to
 * parse each type's JSON data. handleNotification reads the type, looks up its class, parses the
 * data, wraps it in a CustomMessage and calls each listener for that key; types never registered
 * are dropped.
 */
package ca.jalvabex.android.im.api.notification

import com.netease.nimlib.sdk.msg.model.CustomNotification

class CustomMessageHandler private constructor() : NotificationHandler {

    private val listenerHashMap: MutableMap<String, MutableSet<OnReceivedCustomNotificationListener>> =
        mutableMapOf()
    private val msgTypeMap = mutableMapOf<String, Class<*>>()

    companion object {
        val instance: CustomMessageHandler
            get() = SingleTon.instance
    }

    /**
     * Holder object; the instance is built on first access.
     */
    private object SingleTon {
        val instance = CustomMessageHandler()
    }

    override fun registerNotification(
        key: String,
        tClass: Class<*>,
        listener: OnReceivedCustomNotificationListener
    ) {
        // Reuses the existing set so listeners accumulate; a repeated listener is ignored by the
        // set.
        val set = listenerHashMap[key] ?: mutableSetOf()
        set.add(listener)

        listenerHashMap[key] = set
        // Overwrites any earlier class for the key, so all its listeners get data parsed with the
        // latest one.
        msgTypeMap[key] = tClass
    }

    /**
     * Leaves the key's class entry, so matching notifications are still parsed but reach no
     * listener.
     */
    override fun unregisterNotification(key: String) {
        listenerHashMap.remove(key)
    }

    override fun unregisterNotification(key: String, listener: OnReceivedCustomNotificationListener) {
        listenerHashMap[key]?.let {
            if (it.isEmpty()) null else it
        }?.remove(listener)
    }

    override fun handleNotification(notification: CustomNotification?) {
        if (notification != null) {
            val type = notification.getMsgType()
            if (type != null) {
                // Only types registered with a content class are dispatched
                val keyType = msgTypeMap[type]
                if (keyType != null) {
                    val content = notification.getMsgContent(keyType)
                    if (content != null) {
                        val message = CustomMessage(
                            fromUser = notification.fromAccount,
                            toUser = notification.sessionId,
                            time = notification.time,
                            msgType = type,
                            data = content.second
                        )
                        listenerHashMap[type]?.forEach {
                            it.onReceived(message)
                        }
                    }
                }
            }
        }
    }

}
