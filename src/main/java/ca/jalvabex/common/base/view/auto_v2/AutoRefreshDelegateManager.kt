/*
 * A process-wide registry that groups delegates by event key and broadcasts each refresh to every
 * delegate registered under that key. Delegates add themselves when created and remove themselves
 * in onDestroy, and the map is the only shared state.
 */
package ca.jalvabex.common.base.view.auto_v2

import android.os.Bundle

/**可在ViewModel或Activity中使用**/
class AutoRefreshDelegateManager : EventDispatcherInterface, LifecycleDestroyed {
    companion object {
        fun instance() = SingleTon.INSTANCE
    }

    /**
     * The holder object creates the single instance on first access through instance().
     */
    private object SingleTon {
        val INSTANCE = AutoRefreshDelegateManager()
    }

    //key：eventKey,value为实例的代理委托对象
    private val delegates: MutableMap<String, MutableSet<AutoRefreshDelegate>> = mutableMapOf()

    override fun dispatchRefreshWhenVisibleEvent(eventKey: String, data: Bundle?) {
        // An unknown key finds no set, so nothing is dispatched.
        delegates[eventKey]?.forEach { autoRefreshDelegate ->
            autoRefreshDelegate.dispatchRefreshWhenVisibleEvent(eventKey, data)
        }
    }

    override fun dispatchRefreshNowEvent(eventKey: String, data: Bundle?) {
        delegates[eventKey]?.forEach { autoRefreshDelegate ->
            autoRefreshDelegate.dispatchRefreshNowEvent(eventKey, data)
        }
    }


    override fun addAutoRefreshDelegate(eventKey: String, delegate: AutoRefreshDelegate) {
        // Sets keep one entry per delegate, so adding the same delegate twice has no further
        // effect.
        val set = delegates[eventKey]
        if (set != null) {
            set.add(delegate)
        } else {
            delegates[eventKey] = mutableSetOf(delegate)
        }

    }

    override fun removeAutoRefreshDelegate(eventKey: String, delegate: AutoRefreshDelegate) {
        delegates[eventKey]?.remove(delegate)
    }
}
