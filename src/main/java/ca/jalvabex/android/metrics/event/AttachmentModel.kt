/*
 * Collects attachment settings from builder calls as nullable fields, which the conversion step
 * later reads to make a Sentry attachment. Every setter stores its value and returns the same
 * instance, so calls can chain, and a later call overwrites an earlier one.
 */
package ca.jalvabex.android.metrics.event

import android.content.SharedPreferences
import io.sentry.JsonSerializable
import java.io.File

class AttachmentModel : AttachmentDsl {
    /**
     * Required by the conversion step: without a non-empty name no attachment is produced,
     * whatever sources are set.
     */
    var fileName: String? = null
    var contentType: String? = null
    var attachmentType: String? = null
    /**
     * The highest-priority source; when it is non-empty, every other source field is ignored
     * during conversion.
     */
    var path: String? = null
    var bytes: ByteArray? = null
    var stringContent: String? = null
    var serializable: JsonSerializable? = null
    var sharedPreferences: SharedPreferences? = null

    override fun fileName(fileName: String): AttachmentDsl {
        this.fileName = fileName
        return this
    }

    override fun contentType(contentType: String): AttachmentDsl {
        this.contentType = contentType
        return this
    }

    override fun attachmentType(attachmentType: String): AttachmentDsl {
        this.attachmentType = attachmentType
        return this
    }

    override fun sourcePath(path: String): AttachmentDsl {
        this.path = path
        return this
    }

    override fun bytes(bytes: ByteArray): AttachmentDsl {
        // The array is stored as given, so later changes to it by the caller show up in the
        // attachment.
        this.bytes = bytes
        return this
    }

    override fun stringContent(content: String): AttachmentDsl {
        this.stringContent = content
        return this
    }

    override fun jsonSerializable(serializable: JsonSerializable): AttachmentDsl {
        this.serializable = serializable
        return this
    }

    /**
     * Stores the absolute path as the source path and the file's own name as the file name, so
     * this alone gives a complete attachment.
     */
    override fun file(file: File): AttachmentDsl {
        // This overwrites any file name set earlier, and a later fileName call overwrites this
        // one.
        this.path = file.absolutePath
        this.fileName = file.name
        return this
    }

    override fun sharePreferences(preferences: SharedPreferences): AttachmentDsl {
        this.sharedPreferences = preferences
        return this
    }
}
