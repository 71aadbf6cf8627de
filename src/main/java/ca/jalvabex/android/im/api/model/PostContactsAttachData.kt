/*
 * Serializable attachment carrying text, a tail line and a nullable list of contact actions.
 */
package ca.jalvabex.android.im.api.model

import ca.jalvabex.android.im.compat.attachment.AttachmentData

import java.io.Serializable

data class PostContactsAttachData(
    val content: String?,
    val littleTail: String?,
    val actions: List<PostContactAction>?
): AttachmentData(), Serializable
