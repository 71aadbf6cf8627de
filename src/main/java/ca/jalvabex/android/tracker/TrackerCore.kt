/*
 * Static core of the tracker. init fills the shared option from the caller's configuration,
 * appends the standard processors, installs a Hub as the main hub and starts the transport client.
 * Each captured key/data pair becomes a TrackerEvent with a fresh id and the current time and goes
 * to the calling thread's hub, a clone of the main hub made on that thread's first capture.
 * captureGrafanaEvent skips the hubs and goes straight to its own transport.
 */
package ca.jalvabex.android.tracker

import ca.jalvabex.android.tracker.hub.Hub
import ca.jalvabex.android.tracker.hub.IHub
import ca.jalvabex.android.tracker.hub.NoOpHub
import ca.jalvabex.android.tracker.meta.EventId
import ca.jalvabex.android.tracker.meta.TrackerEvent
import ca.jalvabex.android.tracker.processor.AppInfoProcessor
import ca.jalvabex.android.tracker.processor.EventProcessor
import ca.jalvabex.android.tracker.processor.ExtraDataProcessor
import ca.jalvabex.android.tracker.processor.OSInfoProcessor
import ca.jalvabex.android.tracker.processor.UserInfoProcessor
import ca.jalvabex.android.tracker.transport.GrafanaTrackTransport
import ca.jalvabex.android.tracker.transport.TransportClient

class TrackerCore {

    companion object {
        var option: TrackerOption = createTrackerOption()

        private var transportClient: TransportClient? = null
        private var grafanaTrackTransport: GrafanaTrackTransport? = null
        private val local = ThreadLocal<IHub>()
        /**
         * Stays NoOpHub.instance() until init replaces it with a Hub built from option.
         */
        private var mainHub: IHub = NoOpHub.instance()

        @JvmStatic
        fun init(configuration: OptionsConfiguration?) {
            // Configuration runs before anything reads option, so the Hub, the transports and the
            // lazily built logger below all pick up the caller's settings.
            applyOptionsConfiguration(option, configuration)
            attachMainHub(option)
            option.logger().v(msg = "start init event tracker")
            grafanaTrackTransport = GrafanaTrackTransport(option)
            transportClient = TransportClient(option)
            transportClient!!.startTransportService()
        }

        private fun createTrackerOption(): TrackerOption {
            return TrackerOption.createItem()
        }

        private fun applyOptionsConfiguration(option: TrackerOption, configuration: OptionsConfiguration?) {
            configuration?.config(option)
            // Appended after the caller's configuration, so these four follow any processors the
            // caller already added to the list.
            attachEventProcessor(option)
        }

        private fun attachEventProcessor(option: TrackerOption) {
            val eventProcessor = option.eventProcessor
            eventProcessor.add(AppInfoProcessor())
            eventProcessor.add(OSInfoProcessor())
            eventProcessor.add(UserInfoProcessor())
            eventProcessor.add(ExtraDataProcessor())
        }

        private fun attachMainHub(option: TrackerOption) {
            mainHub = Hub(option)
            // Only the thread that calls init holds the main hub itself; other threads get clones
            // from getCurrentHub.
            local.set(mainHub)
        }

        private fun getCurrentHub(): IHub {
            val hub = local.get()

            // A missing or no-op entry is replaced by a clone of mainHub, so each thread keeps its
            // own hub from its first capture on.
            if (hub == null || hub is NoOpHub) {
                var newHub = mainHub.clone() as IHub
                local.set(newHub)
                return newHub
            }
            return hub
        }

        @JvmStatic
        fun captureEvent(eventKey: String, data: Map<String, String>?) {
            val pair = eventKey to data
            captureEvent(pair)
        }

        @JvmStatic
        fun captureEvent(vararg events: Pair<String, Map<String, String>?>) {
            // Example: captureEvent("a" to null, "b" to m) builds two events, each with its own
            // id, and hands both to a single hub call.
            val events = assembleTrackEvent(*events)
            val hub = getCurrentHub()
            hub.captureEvent(*events)
        }

        private fun assembleTrackEvent(vararg events: Pair<String, Map<String, String>?>): Array<out TrackerEvent> {
            return events.mapIndexed { index, pair ->
                createTrackEvent(pair.first, pair.second)
            }.toTypedArray()
        }

        private fun createTrackEvent(eventKey: String, data: Map<String, String>?): TrackerEvent {
            return TrackerEvent(
                    sessionId = EventId.generalKey(),
                    timestamp = System.currentTimeMillis(),
                    eventKey = eventKey,
                    eventData = data
            )
        }

        fun captureGrafanaEvent(eventKey: String, data: Map<String, String>? = null) {
            // Does nothing until init has run, because the transport is created there.
            grafanaTrackTransport?.flush(eventKey, data)
        }
    }
}
