/*
 * Declares the presenter–view contract for a local-life notification dialog; the presenter reports
 * system notification actions by business and action type, with status defaulting to the
 * open-status code.
 */
package ca.jalvabex.common.hybrid.dialog

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.notification.NotificationOpenStatus

interface LocalLifeNotificationDialogContact {
    interface Presenter : IPresenter<View> {
        /**
         * 上报系统通知操作状态
         */
        fun reportSystemNotificationOperate(
            bizType: String, actionType: String,
            status: String = NotificationOpenStatus.NOTIFICATION_OPEN_STATUS.typeCode,
        )
    }

    interface View : IView {
    }
}
