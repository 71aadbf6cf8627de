/*
 * Serializable attachment payload with top text, button label and bottom tail text, all nullable.
 */
package ca.jalvabex.android.im.api.model

import ca.jalvabex.android.im.compat.attachment.AttachmentData

import java.io.Serializable

data class PostCallAttachData(
    /**
     * 顶部文字
     */
    val content: String?,
    /**
     * 按钮文字
     */
    val buttonTips: String?,
    /**
     * 底部文字
     */
    val littleTail: String?
): AttachmentData(), Serializable
