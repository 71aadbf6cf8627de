/*
 * Collects a message template, its parameters and a formatted text, and copies them into a Sentry
 * message.
 */
package ca.jalvabex.android.metrics.event

import io.sentry.protocol.Message

class MetricsEventMessage : MetricsEventMessageDsl {

    private var message: String? = null
    /**
     * Becomes the Sentry message params during conversion.
     */
    private var messageExtra: List<String>? = null
    private var formatted: String? = null

    override fun message(message: String?): MetricsEventMessageDsl {
        this.message = message
        return this
    }

    override fun messageExtra(extra: List<String>): MetricsEventMessageDsl {
        this.messageExtra = extra
        return this
    }

    override fun formatted(formatted: String): MetricsEventMessageDsl {
        this.formatted = formatted
        return this
    }

    internal fun convertSentryMessage(): Message {
        // Unset fields stay null in the resulting Sentry message.
        return Message().apply {
            this.message = this@MetricsEventMessage.message
            this.formatted = this@MetricsEventMessage.formatted
            this.params = this@MetricsEventMessage.messageExtra
        }
    }
}
