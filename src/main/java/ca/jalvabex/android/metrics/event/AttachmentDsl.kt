/*
 * Defines the builder calls that describe one attachment: a file name plus one content source,
 * chosen from a path, bytes, text, a JSON serializable, a file or shared preferences.
 */
package ca.jalvabex.android.metrics.event

import android.content.SharedPreferences
import io.sentry.JsonSerializable
import java.io.File

interface AttachmentDsl {
    fun fileName(fileName: String): AttachmentDsl

    fun contentType(contentType: String): AttachmentDsl

    fun attachmentType(attachmentType: String): AttachmentDsl

    fun sourcePath(path: String): AttachmentDsl

    fun bytes(bytes: ByteArray): AttachmentDsl

    fun stringContent(content: String): AttachmentDsl

    fun jsonSerializable(serializable: JsonSerializable): AttachmentDsl

    fun file(file: File): AttachmentDsl

    /**
     * The spelling "sharePreferences" is part of the interface, so implementers and callers must
     * use it as written.
     */
    fun sharePreferences(preferences: SharedPreferences): AttachmentDsl
}
