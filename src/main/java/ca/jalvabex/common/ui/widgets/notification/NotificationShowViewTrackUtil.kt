/*
 * Sends analytics events for the notification prompts through
 * AnalyticsManager.growingIOServer.event. Each public method builds a fresh JSONObject of string
 * values and pairs it with one private event-name constant. The system-popup methods send
 * deviceType and pageType, the icon-click methods send channelType and eventSource, and the
 * turn-on popup methods send an empty object. The public channel and page constants are the
 * integers callers pass in, and they are written into the payload as decimal strings. The object
 * keeps no state, so the calls may come in any order.
 */
package ca.jalvabex.common.ui.widgets.notification

import ca.jalvabex.android.analytics.AnalyticsManager
import org.json.JSONObject

/**
 *    desc : 通知访问流程打点
 */
object NotificationShowViewTrackUtil {
    /**
     * Event names sent by notificationViewCloseClick and notificationViewClick; both events use
     * the same channelType/eventSource payload.
     */
    private const val TRACK_EVENT_KEY_CLOSE = "CloseIconClick"
    private const val TRACK_EVENT_KEY_OPEN = "OpenIconClick"

    private const val TURN_ON_NOTIFICATION_POPUP_VIEW = "TurnOnNotifPopupView" // APP设置中未打开系统通知，点击开启推送显示弹窗，点击关掉弹窗的关闭按钮或者引导到设置系统通知时
    private const val TURN_ON_NOTIFICATION_POPUP_CLOSE = "TurnOnNotifPopupClose" // 弹窗展示后点击关闭按钮，样本用户
    private const val TURN_ON_NOTIFICATION_POPUP_CLICK = "TurnOnNotifPopupClick" // 弹窗展示后点击开启按钮，样本用户
    private const val SYSTEM_NOTIFICATION_PUSH_VIEW = "PushView" // 当用户不愿意接受 App 推送消息时，展示系统通知弹窗时
    private const val SYSTEM_NOTIFICATION_PUSH_CLICK_SUCCESS = "PushClick" // 系统通知弹窗展示后点击开启系统通知后,确认系统的开启状态，处于开启状态时
    private const val SYSTEM_NOTIFICATION_PUSH_CLOSE = "PushClose" // 系统通知弹窗展示后点击关闭按钮关闭时

    /**
     * Channel codes for the channel argument of notificationViewClick and
     * notificationViewCloseClick; for example, 3 is sent as "3".
     */
    const val NOTIFICATION_CHANNEL_TYPE_SYSTEM = 0 // 系统推送

    const val NOTIFICATION_CHANNEL_TYPE_WECHAT = 1 // 微信Code推送
    const val NOTIFICATION_CHANNEL_TYPE_EMAIL = 2 // 邮箱推送

    const val NOTIFICATION_CHANNEL_TYPE_COMMUNITY_ACTIVITY = 3 // 社区活动推送 event：社区活动模块：新增、结束

    const val NOTIFICATION_CHANNEL_TYPE_CROP_WECHAT = 4 // 切分微信

    // View 所在页面
    /** 订单列表页 */
    const val NOTIFICATION_SHOW_PAGE_ORDER_LIST = 1

    /** 个人中心 */
    const val NOTIFICATION_SHOW_PAGE_CENTER = 2

    /** 订单详情页 */
    const val NOTIFICATION_SHOW_PAGE_ORDER_DETAIL = 3
    /** 支付成功页 */
    const val NOTIFICATION_SHOW_PAGE_PAY_SUCCESS = 7



    /**
     * 当用户不愿意接受 App 推送消息时，展示系统通知弹窗时
     */
    fun systemNotificationPushView(@SystemNotificationPage page: Int) {
        val args = JSONObject()
        args.put("deviceType", "0") // 0 为 Android 1 为 iOS
        // Example: page NOTIFICATION_SHOW_PAGE_PAY_SUCCESS (7) gives
        // {"deviceType":"0","pageType":"7"} under the event PushView.
        args.put("pageType", "${page}")
        AnalyticsManager.growingIOServer.event(SYSTEM_NOTIFICATION_PUSH_VIEW, args)
    }

    /**
     * 系统通知弹窗展示后点击开启系统通知后,确认系统的开启状态，处于开启状态时
     */
    fun systemNotificationPushClickSuccess(@SystemNotificationPage page: Int) {
        val args = JSONObject()
        args.put("deviceType", "0") // 0 为 Android 1 为 iOS
        args.put("pageType", "${page}")
        AnalyticsManager.growingIOServer.event(SYSTEM_NOTIFICATION_PUSH_CLICK_SUCCESS, args)
    }

    /**
     * 系统通知弹窗展示后点击关闭按钮关闭时
     */
    fun systemNotificationPushViewClose(@SystemNotificationPage page: Int) {
        val args = JSONObject()
        args.put("deviceType", "0") // 0 为 Android 1 为 iOS
        args.put("pageType", "${page}")
        AnalyticsManager.growingIOServer.event(SYSTEM_NOTIFICATION_PUSH_CLOSE, args)
    }

    /**
     * 点击通知查看参数
     *  @param channel 系统推送 = 0、微信Bot通道 = 1、邮箱通道 = 2
     *  @param page  1 为订单列表页 2 为个人中心 3 为订单详情页
     */
    fun notificationViewClick(channel: Int, @SystemNotificationPage page: Int) {
        val args = JSONObject()
        args.put("channelType", "$channel")
        // The page goes under eventSource, not pageType as in the Push* events, and no deviceType
        // is added; for example, channel 1 on page 2 gives {"channelType":"1","eventSource":"2"}.
        args.put("eventSource", "$page")
        AnalyticsManager.growingIOServer.event(TRACK_EVENT_KEY_OPEN, args)
    }

    /**
     * 关闭通知
     * @param channel 系统推送 = 0、微信Bot通道 = 1、邮箱通道 = 2
     * @param page  1 为订单列表页 2 为个人中心 3 为订单详情页
     */
    fun notificationViewCloseClick(channel: Int, @SystemNotificationPage page: Int) {
        val args = JSONObject()
        args.put("channelType", "$channel")
        args.put("eventSource", "$page")

        AnalyticsManager.growingIOServer.event(TRACK_EVENT_KEY_CLOSE, args)
    }

    /**
     * 个人中心开启推送按钮点击
     */
    fun turnOnNotificationPopupClick() {
        val args = JSONObject()
        // The turn-on popup events carry an empty JSONObject, so they record only the event name,
        // with no page or channel.
        AnalyticsManager.growingIOServer.event(TURN_ON_NOTIFICATION_POPUP_CLICK, args)
    }
    /**
     * 个人中心开启推送弹窗关闭
     */
    fun turnOnNotificaitonPopupClose(){
        val args = JSONObject()
        AnalyticsManager.growingIOServer.event(TURN_ON_NOTIFICATION_POPUP_CLOSE, args)
    }

    /**
     * 个人中心开启推送弹窗展示
     */
    fun turnOnNotificationPopupView(){
        val args = JSONObject()
        AnalyticsManager.growingIOServer.event(TURN_ON_NOTIFICATION_POPUP_VIEW, args)
    }

}
