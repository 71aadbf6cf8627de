/*
 * Forwards refresh events to an AutoRefreshObserver, either at once or after a 500 ms delay
 * through an ObservableData observed with the lifecycle owner. The observer callback records each
 * value it receives in lastDelivered before forwarding it, and compare reads that field. Both
 * public dispatch methods tag events as HEIGHT, while subclasses pass other levels through the
 * protected overload.
 */
package ca.jalvabex.common.base.view.auto_v2

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class RefreshEventDispatcher(
    val lifecycleOwner: LifecycleOwner,
    val config: AutoRefreshConfig,
    val observer: AutoRefreshObserver,
) : EventDispatcherInterface {

    /**
     * compare checks this by identity (===), so only the exact instance that reached the observer
     * counts, not an equal copy.
     */
    private var lastDelivered: RefreshEventData? = null

    /**
     * Returns true when the old value has already been delivered, or when the new level is at
     * least the old one, so equal levels pass and LOW (0) ranks below HEIGHT (1).
     */
    private val liveData: ObservableData<RefreshEventData> = ObservableData(object : ObservableData.ValueChanged<RefreshEventData> {
        override fun compare(oldValue: RefreshEventData, newValue: RefreshEventData): Boolean {
            return oldValue === lastDelivered || newValue.level.level >= oldValue.level.level
        }
    })

    init {
        liveData.observer(lifecycleOwner, object : Observer<RefreshEventData> {
            override fun onChanged(data: RefreshEventData) {
                lastDelivered = data
                observer.onChanged(data.eventKey, data.bundle)
            }
        })
    }

    override fun dispatchRefreshWhenVisibleEvent(eventKey: String, data: Bundle?) {
        dispatchRefreshWhenVisibleEvent(RefreshEventData.of(RefreshEventLevel.EVENT_LEVEL_HEIGHT, eventKey, data))
    }

    override fun dispatchRefreshNowEvent(eventKey: String, data: Bundle?) {
        dispatchRefreshNowEvent(RefreshEventData.of(RefreshEventLevel.EVENT_LEVEL_HEIGHT, eventKey, data))
    }

    /**
     * Immediate events skip liveData and the delay, so they never update lastDelivered.
     */
    private fun dispatchRefreshNowEvent(data: RefreshEventData) {
        observer.onChanged(data.eventKey, data.bundle)
    }

    /**
     * 在组件可见的时候分发更新事件
     * @param data
     */
    protected fun dispatchRefreshWhenVisibleEvent(data: RefreshEventData) {
        // Each call launches its own coroutine in lifecycleScope, which is cancelled if the owner
        // is destroyed during the 500 ms wait; in that case setValue is never reached.
        lifecycleOwner.lifecycleScope.launch {
            // 延迟500毫秒进行数据更新
            delay(500L)
            liveData.setValue(data)
        }
    }
}
