/*
 * Turns attachment builder blocks into models and models into Sentry attachments. A model counts
 * only when it has a non-empty file name and a usable source. When several sources are set, the
 * first one in a fixed order wins, so extra sources are silently ignored.
 */
@file:JvmName("AttachmentModelKt")

package ca.jalvabex.android.metrics.event

import ca.jalvabex.android.metrics.event.serializables.SharedPreferencesSerializable
import io.sentry.Attachment
import java.nio.charset.Charset

/**
 * Runs the block on a fresh model and returns the model unconverted; the check for a name and a
 * source happens only in convertAttachment.
 */
fun createAttachment(dsl: AttachmentDsl.() -> Unit): AttachmentModel {
    val attachmentModel = AttachmentModel()
    dsl(attachmentModel)
    return attachmentModel
}

/**
 * Builds the attachment from the first source that is set: path, bytes, string content,
 * serializable, then shared preferences. Returns null without a file name or a source.
 */
fun AttachmentModel.convertAttachment(): Attachment? {
    val fileName = this.fileName
    if (!fileName.isNullOrEmpty()) {
        val path = this.path
        if (!path.isNullOrEmpty()) {
            // This path branch does not pass attachmentType, so that setting has no effect here.
            return Attachment(path, fileName, this.contentType)
        }

        val bytes = this.bytes
        // An empty array counts as unset, so a zero-length bytes value falls through to the string
        // source.
        if (bytes != null && bytes.isNotEmpty()) {
            return Attachment(bytes, fileName, this.contentType, this.attachmentType, false)
        }

        val stringContent = this.stringContent
        if (!stringContent.isNullOrEmpty()) {
            // The text is encoded with the platform default charset, so the same string can give
            // different bytes on devices with different defaults.
            val contentBytes = stringContent.toByteArray(Charset.defaultCharset())
            return Attachment(contentBytes, fileName, this.contentType, this.attachmentType, false)
        }

        val serializable = this.serializable
        if (serializable != null) {
            return Attachment(serializable, fileName, this.contentType, this.attachmentType, false)
        }

        val sharedPreferences = this.sharedPreferences
        if (sharedPreferences != null) {
            // The preferences are wrapped as a JSON serializable.
            val sharePreferencesSerializable = SharedPreferencesSerializable(sharedPreferences)
            return Attachment(sharePreferencesSerializable, fileName, this.contentType, this.attachmentType, false)
        }
    }

    return null
}
