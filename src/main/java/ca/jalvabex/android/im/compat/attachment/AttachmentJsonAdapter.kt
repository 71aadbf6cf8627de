/*
 * Converts attachment data to and from a JSON string, and either direction may yield null.
 */
package ca.jalvabex.android.im.compat.attachment

import java.io.Serializable

interface AttachmentJsonAdapter<T : AttachmentData> : Serializable {

    fun toJson(attachmentData: T): String?

    fun fromJson(json: String?): T?

}
