/*
 * Collects one metrics event from builder calls and converts it into a Sentry event plus a
 * separate list of attachments. The module and event key become fixed tags; caller tags and extras
 * are copied after them. The message block is built into a message model, and attachment blocks
 * are kept as models until getAttachmentList converts them. Attachments are not placed on the
 * Sentry event, so callers fetch them separately.
 */
package ca.jalvabex.android.metrics.event

import io.sentry.Attachment
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.SentryId
import java.util.Date

class MetricsEvent : MetricsEventDsl {
    private var module: String? = null
    private var eventKey: String? = null
    /**
     * Replaced, not merged, by each eventExtra call.
     */
    private var eventExtra: Map<String, Any?>? = null
    private var eventTags: Map<String, String>? = null
    /**
     * Events are INFO unless a level is set.
     */
    private var level: SentryLevel = SentryLevel.INFO
    private var transaction: String? = null
    private var fingerprint: List<String>? = null
    /**
     * A new id is made per instance, so each event has a distinct id unless one is given.
     */
    private var sentryId: SentryId = SentryId()
    /**
     * Captured when the model is built, not when it is dispatched.
     */
    private var timestamp: Date = getCurrentDateTime()
    private var message: MetricsEventMessage? = null
    private var throwable: Throwable? = null
    private val attachmentList: MutableList<AttachmentModel> = mutableListOf()

    override fun module(module: String): MetricsEventDsl {
        this.module = module
        return this
    }

    override fun eventKey(eventKey: String): MetricsEventDsl {
        this.eventKey = eventKey
        return this
    }

    override fun eventExtra(extra: Map<String, Any?>): MetricsEventDsl {
        this.eventExtra = extra
        return this
    }

    override fun eventTags(tags: Map<String, String>): MetricsEventDsl {
        this.eventTags = tags
        return this
    }

    override fun level(level: SentryLevel): MetricsEventDsl {
        this.level = level
        return this
    }

    override fun sentryId(id: SentryId): MetricsEventDsl {
        this.sentryId = id
        return this
    }

    override fun fingerprint(fingerprint: List<String>): MetricsEventDsl {
        this.fingerprint = fingerprint
        return this
    }

    override fun transaction(transaction: String): MetricsEventDsl {
        this.transaction = transaction
        return this
    }

    override fun timestamp(timestamp: Date): MetricsEventDsl {
        this.timestamp = timestamp
        return this
    }

    override fun message(dsl: MetricsEventMessageDsl.() -> Unit): MetricsEventDsl {
        // Each call builds a new message that replaces the previous one.
        this.message = createMetricsEventMessage(dsl)
        return this
    }

    override fun throwable(throwable: Throwable): MetricsEventDsl {
        this.throwable = throwable
        return this
    }

    override fun attachment(dsl: AttachmentDsl.() -> Unit): MetricsEventDsl {
        // Attachments accumulate, one model per call, in call order.
        this.attachmentList.add(createAttachment(dsl))
        return this
    }

    internal fun getAttachmentList(): List<Attachment> {
        // Models without a file name or a usable source are dropped here, so the list can be
        // shorter than the number of attachment calls.
        return attachmentList.mapNotNull { it.convertAttachment() }
    }

    internal fun convertSentryEvent(): SentryEvent {
        return SentryEvent().apply {
            this.level = this@MetricsEvent.level
            this.eventId = this@MetricsEvent.sentryId

            // An empty module is treated as unset, so no module tag is written.
            this@MetricsEvent.module?.takeIf { it.isNotEmpty() }?.let {
                this.setTag(TAG_MODULE, it)
            }

            this@MetricsEvent.eventKey?.takeIf { it.isNotEmpty() }?.let {
                this.setTag(TAG_CASE, it)
            }

            this@MetricsEvent.eventExtra?.takeIf { it.isNotEmpty() }?.let {
                for (entry in it) {
                    // Extras with null values are skipped.
                    entry.value?.let { value -> this.setExtra(entry.key, value) }
                }
            }

            // Caller tags are written after the module and case tags, so a caller tag named
            // "module" or "case" replaces those values.
            this@MetricsEvent.eventTags?.takeIf { it.isNotEmpty() }?.let {
                for (entry in it) {
                    this.setTag(entry.key, entry.value)
                }
            }

            this.timestamp = this@MetricsEvent.timestamp
            this.throwable = this@MetricsEvent.throwable
            this.transaction = this@MetricsEvent.transaction
            this.fingerprints = this@MetricsEvent.fingerprint
            // With no message block, the Sentry event gets no message.
            this.message = this@MetricsEvent.message?.convertSentryMessage()
        }
    }

    private companion object {
        private const val TAG_MODULE = "module"
        private const val TAG_CASE = "case"
    }
}
