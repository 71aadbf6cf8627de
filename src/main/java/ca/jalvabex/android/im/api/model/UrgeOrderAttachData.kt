/*
 * Serializable attachment data pairing customer and deliverer messages with order content and id.
 */
package ca.jalvabex.android.im.api.model

import ca.jalvabex.android.im.compat.attachment.AttachmentData

import java.io.Serializable

/**
 * isClickable is the only mutable field and defaults to true.
 */
data class UrgeOrderAttachData(
    val customerMessage: String?,
    val delivererMessage: String?,
    val attachment: UrgeOrderAttachContentData?,
    val orderId: String?,
    var isClickable: Boolean = true
) : AttachmentData(), Serializable
