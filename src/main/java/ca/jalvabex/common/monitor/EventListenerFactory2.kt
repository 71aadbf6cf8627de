/*
 * Gives each OkHttp call a new NetworkEventListener, so calls never share one listener instance.
 */
package ca.jalvabex.common.monitor

import okhttp3.Call
import okhttp3.EventListener

class EventListenerFactory2 : EventListener.Factory {
    override fun create(call: Call): EventListener {
        return NetworkEventListener()
    }
}
