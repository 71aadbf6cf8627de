/*
 * Declares the view/presenter pair for the system-notification prompt dialog. The presenter
 * reports dialog actions and asks for the account-level app push switch to be turned on, and the
 * view receives the success or failure of that request.
 */
package ca.jalvabex.common.ui.widgets.notification

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.notification.NotificationOpenStatus
import com.ca.jalvabex.model.notification.SystemNotificationBizViewType

/**
 *    desc : 系统通知提醒弹窗 Contact
 */
interface SystemNotificationDialogContact {
    interface View : IView {

        /**
         * wrnser后台开关开启成功，处理对应业务逻辑
         */
        fun requestAppPushSuccess()

        /**
         * Counterpart of requestAppPushSuccess, for when turning the app push switch on does not
         * succeed.
         */
        fun requestAppPushFail()

    }

    interface Presenter : IPresenter<View> {

        /**
         * 系统通知操作事件上报
         * @param status 判断用户关闭还是开启了系统通知，注意触发上报的不同时机：弹窗展示时、点击按钮、重新回到app时
         * @param type 表达事件类型：当前页面访问、点击按钮引导系统设置、设置完成后结果
         */
        fun reportSystemNotificationOperate(
            bizViewType: SystemNotificationBizViewType,
            type: String,
            status: String = NotificationOpenStatus.NOTIFICATION_OPEN_STATUS.typeCode
        )

        /**
         * 当userinfo中的is_enable_app_push字段为fasle时，调用切换app推送开关接口
         * 打开成功后，调用userinfo接口进行数据更新
         * 注意点：同时需进行打点，用户点击应用系统的推送弹窗成功后方可进行打点
         */
        fun requestAppPush()

    }
}
