/*
 * Serializable contact action pairing a contact type with its button label.
 */
package ca.jalvabex.android.im.api.model

import java.io.Serializable

data class PostContactAction(
    /**
     * 联系人类型
     */
    val contactType: String?,
    /**
     * 按钮文字
     */
    val buttonTips: String?
): Serializable
