/*
 * Connects one lifecycle owner and config to a refresh dispatcher and forwards its events to an
 * optional listener. When a config is given, init builds a RefreshTimeEventDispatcher that is fed
 * by an inner observer, which turns onChanged into listener.onRefresh. When there is also a
 * listener and the config is enabled, the delegate registers itself in the shared manager under
 * the event key, and onDestroy removes that registration.
 */
package ca.jalvabex.common.base.view.auto_v2

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

class AutoRefreshDelegate private constructor(
        lifecycleOwner: LifecycleOwner,
        private var config: AutoRefreshConfig?,
        listener: AutoRefreshListener? = null
) : EventDispatcherInterface {
    companion object {
        fun create(
                lifecycleOwner: LifecycleOwner,
                config: AutoRefreshConfig?,
                listener: AutoRefreshListener? = null
        ): AutoRefreshDelegate {
            return AutoRefreshDelegate(lifecycleOwner, config, listener)
        }
    }

    /**
     * This is declared before init, so it already exists when init hands it to the dispatcher.
     */
    private val observerWrapper = RefreshEventObserverImpl(listener)
    private var refreshEventDispatcher: RefreshEventDispatcher? = null

    init {
        if (config != null) {
            refreshEventDispatcher = RefreshTimeEventDispatcher(
                    lifecycleOwner, config!!, observerWrapper
            )
        }
        if (listener != null) {
            // A delegate is registered only when it has both a listener and an enabled config, so
            // manager broadcasts reach only these.
            if (config != null && config!!.isEnable) {
                AutoRefreshDelegateManager.instance()
                        .addAutoRefreshDelegate(config!!.eventKey, this)
            }
        }
    }

    /***分发外部主动触发的事件***/
    override fun dispatchRefreshWhenVisibleEvent(eventKey: String, data: Bundle?) {
        // With a null config no dispatcher exists, so this call does nothing.
        refreshEventDispatcher?.dispatchRefreshWhenVisibleEvent(eventKey, data)
    }

    /**分发外部主动触发的事件*/
    override fun dispatchRefreshNowEvent(eventKey: String, data: Bundle?) {
        refreshEventDispatcher?.dispatchRefreshNowEvent(eventKey, data)
    }

    //destroy时调用
    fun onDestroy() {
        if (config != null) {
            AutoRefreshDelegateManager.instance()
                    .removeAutoRefreshDelegate(config!!.eventKey, this)
        }
    }

    private inner class RefreshEventObserverImpl(private val listener: AutoRefreshListener?) :
            AutoRefreshObserver {
        override fun onChanged(eventKey: String, bundle: Bundle?) {
            listener?.onRefresh(eventKey, bundle)
        }
    }
}
