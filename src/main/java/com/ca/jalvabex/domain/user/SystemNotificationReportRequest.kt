/*
 * Parcelable payload for a system notification report, holding scene, type and status.
 */
package com.ca.jalvabex.domain.user

import android.os.Parcelable
import com.ca.jalvabex.model.notification.NotificationOpenStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemNotificationReportRequest(
    val scene: String?,
    val type: String?,
    val status: String? = NotificationOpenStatus.NOTIFICATION_OPEN_STATUS.typeCode
) : Parcelable
