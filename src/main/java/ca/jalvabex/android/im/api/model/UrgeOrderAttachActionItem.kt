/*
 * Serializable action item with nullable label, customer and deliverer details, and time.
 */
package ca.jalvabex.android.im.api.model

import java.io.Serializable

data class UrgeOrderAttachActionItem(
    val label: String?,// 主标题
    val customerLabelDetail: String?,
    val delivererLabelDetail: String?,
    val time: String?,
): Serializable
