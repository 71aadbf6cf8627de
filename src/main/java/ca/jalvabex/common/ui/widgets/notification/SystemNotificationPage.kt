package ca.jalvabex.common.ui.widgets.notification

import androidx.annotation.IntDef

/**
 * 通知 View 所在页面: the values of NotificationShowViewTrackUtil.NOTIFICATION_SHOW_PAGE_* (order list 1, personal
 * centre 2, order detail 3, pay success 7).
 */
@IntDef(1, 2, 3, 7)
@Retention(AnnotationRetention.SOURCE)
annotation class SystemNotificationPage
