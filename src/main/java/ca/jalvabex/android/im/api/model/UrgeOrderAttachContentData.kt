/*
 * Serializable content of an urge-order attachment: title, subtitle and action items.
 */
package ca.jalvabex.android.im.api.model

import java.io.Serializable

data class UrgeOrderAttachContentData(
    val title: String?,
    val subTitle: String?,
    val timeList: ArrayList<UrgeOrderAttachActionItem>?
) : Serializable
