/*
 * Adds automatic LOW-level refresh triggers to RefreshEventDispatcher by watching the owner's
 * lifecycle. On each start it sends a delayed event if config allows cross-day refresh and the
 * system-zone date differs from the recorded one. Otherwise it sends one if the time since the
 * last stop has reached the configured interval. The lifecycle observer is attached only when
 * config is enabled and its interval is positive.
 */
package ca.jalvabex.common.base.view.auto_v2

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class RefreshTimeEventDispatcher(
    lifecycleOwner: LifecycleOwner,
    config: AutoRefreshConfig,
    observer: AutoRefreshObserver,
) : RefreshEventDispatcher(lifecycleOwner, config, observer) {

    private val lifecycleObserver = DefaultLifecycleObserverImpl()

    init {
        // If this fails nothing is attached, so a zero interval also turns off the cross-day
        // check.
        if (config.isEnable && config.toIntervalMillis() > 0L) {
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }
    }

    fun isCrossedDay(initDate: LocalDate) =
        initDate != LocalDate.now(ZoneId.systemDefault())

    private inner class DefaultLifecycleObserverImpl : DefaultLifecycleObserver {

        // Set when the observer is created and moved forward only after a cross-day event is sent.
        private var initDate: LocalDate = LocalDate.now(ZoneId.systemDefault())
        // Zero means the owner has not stopped yet, so the first onStart never fires the interval
        // event.
        private var stopTime = 0L

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            if (config.refreshWhenCrossDay && isCrossedDay(initDate)) {
                dispatchRefreshWhenVisibleEvent(
                    RefreshEventData.of(
                        RefreshEventLevel.EVENT_LEVEL_LOW,
                        eventKey = config.eventKey,
                        bundle = Bundle().apply {
                            putBoolean("REFRESH_WHEN_CROSS_DAY", true)
                        }
                    )
                )
                // Without this reset, every later start on the new day would count as crossing a
                // day again.
                initDate = LocalDate.now(ZoneId.systemDefault())
            } else if (stopTime > 0L && (System.currentTimeMillis() - stopTime) >= config.toIntervalMillis()) {
                dispatchRefreshWhenVisibleEvent(RefreshEventData.of(RefreshEventLevel.EVENT_LEVEL_LOW, config.eventKey))
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            stopTime = System.currentTimeMillis()
        }
    }
}
