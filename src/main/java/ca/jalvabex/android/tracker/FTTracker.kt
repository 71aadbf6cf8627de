/*
 * Singleton entry point for tracking: init stores an application context and passes the
 * configuration to TrackerCore, and every trackEvent overload ends in TrackerCore.captureEvent.
 * init must run first, because TrackerCore builds its hub and transports there.
 */
package ca.jalvabex.android.tracker

import android.app.Application
import android.content.Context

class FTTracker private constructor(): TrackerApi {

    companion object {

        val instance: FTTracker
            get() = Holder.INSTANCE
    }

    private object Holder {

        val INSTANCE = FTTracker()
    }

    lateinit var context: Context

    override fun init(context: Context, configuration: OptionsConfiguration?) {
        // Keeps the application context, so the singleton never holds an Activity.
        this.context = context as? Application ?: context.applicationContext
        TrackerCore.init(configuration)
    }

    override fun trackEvent(events: List<Pair<String, Map<String, String>?>>) {
        trackEvent(*events.toTypedArray())
    }

    override fun trackEvent(vararg events: Pair<String, Map<String, String>?>) {
        TrackerCore.captureEvent(*events)
    }

    override fun trackEvent(eventKey: String, data: Map<String, String>?) {
        TrackerCore.captureEvent(eventKey, data)
    }

    override fun trackGrafanaEvent(eventKey: String, data: Map<String, String>?) {
        TrackerCore.captureGrafanaEvent(eventKey, data)
    }
}
