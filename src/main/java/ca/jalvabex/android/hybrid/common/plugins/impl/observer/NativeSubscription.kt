/*
 * Process-wide registry of NativeObserver instances keyed by UUID. Plugins add and remove entries,
 * and notifyNative passes each event to every current observer.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.observer

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object NativeSubscription {

    private val nativeMap = ConcurrentHashMap<UUID, NativeObserver>()

    fun registerNativeObserver(uuid: UUID, observer: NativeObserver?){
        observer?.let {
            nativeMap[uuid] = it
        }
    }

    fun unregisterNativeObserver(uuid: UUID){
        nativeMap.remove(uuid)
    }

    fun clearNativeObserver(){
        nativeMap.clear()
    }

    fun notifyNative(eventKey: String?, data: Any?){
        // A null key drops the event without notifying anyone.
        eventKey?.let{
            nativeMap.forEach { entry ->
                entry.value?.onEvent(it, data)
            }
        }
    }

}
