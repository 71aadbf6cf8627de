/*
 * Contract between the notification reminder dialog and its presenter. The view adds nothing to
 * IView, and the presenter opens the app push setting and reports tracking events.
 */
package ca.jalvabex.common.ui.widgets.notification

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.notification.NotificationActionType
import com.ca.jalvabex.model.notification.NotificationOpenStatus
import com.ca.jalvabex.model.notification.SystemNotificationReportType

interface ActivityRemindNotificationDialogContact {

  interface View : IView

  interface Presenter : IPresenter<View> {

    /**
     * 打开App推送设置
     */
    fun openAppPushSetting()

    /**
     * 上报事件
     */
    fun reportTrackEvent(
      biz: SystemNotificationReportType?,
      action: NotificationActionType,
      status: NotificationOpenStatus
    )
  }

}
