package ca.jalvabex.common.ui.widgets.notification

import androidx.annotation.IntDef

/**
 * 通知 View 所在页面，取值见 NotificationShowViewTrackUtil.NOTIFICATION_SHOW_PAGE_*
 */
@IntDef(
    NotificationShowViewTrackUtil.NOTIFICATION_SHOW_PAGE_ORDER_LIST,
    NotificationShowViewTrackUtil.NOTIFICATION_SHOW_PAGE_CENTER,
    NotificationShowViewTrackUtil.NOTIFICATION_SHOW_PAGE_ORDER_DETAIL,
    NotificationShowViewTrackUtil.NOTIFICATION_SHOW_PAGE_PAY_SUCCESS
)
@Retention(AnnotationRetention.SOURCE)
annotation class SystemNotificationPage
