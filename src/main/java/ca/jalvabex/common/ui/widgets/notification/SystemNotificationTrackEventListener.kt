/*
 * Tracking callbacks the banner fires, with its business type, when it is shown, closed, or
 * notifications get enabled through settings.
 */
package ca.jalvabex.common.ui.widgets.notification

import com.ca.jalvabex.model.notification.SystemNotificationBizViewType

/**
 * <p>业务描述：</p>
 * <p>系统通知埋点</p>
 */
interface SystemNotificationTrackEventListener {
    fun viewShowEvent(bizViewType: SystemNotificationBizViewType)
    fun viewCloseEvent(bizViewType: SystemNotificationBizViewType)
    fun viewClickOpenSuccessEvent(bizViewType: SystemNotificationBizViewType)
}
